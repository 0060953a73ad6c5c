/*
 * Connects a picking-add screen to PickingAddManager. Both methods send the caller's map through
 * manager.allocationMaterials with a ProgressSubscriber built from the screen's context. They
 * differ only in which view callback receives the ResultBean, so any difference between a plain
 * and a search request has to come from the map's contents. Errors go only to
 * GlobalUtils.shortToast.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.PickingAddManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingAddView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class PickingAddPrecenter implements IPickingAddPrecenter {
    /**
     * Final and set only in the constructor, so the view a presenter reports to never changes.
     */
    private final IPickingAddView pickingView;
    private final Context mContext;
    private PickingAddManager manager;

    /**
     * The view is used here to get the context, so it must be non-null when the presenter is
     * built.
     */
    public PickingAddPrecenter(IPickingAddView pickingView) {
        this.pickingView = pickingView;
        mContext = pickingView.getViewRealContext();
        initParams();
    }


    private void initParams() {
        manager = new PickingAddManager();
    }

    @Override
    public void allocationMaterials(Map<String, Object> map) {
        manager.allocationMaterials(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingView != null) {
                    pickingView.allocationMaterialsResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void searchAllocationMaterials(Map<String, Object> map) {
        manager.allocationMaterials(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingView != null) {
                    pickingView.searchAllocationMaterialsResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                // Neither view callback is called on error, so the screen must not wait for a
                // result after a failure.
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }
}
