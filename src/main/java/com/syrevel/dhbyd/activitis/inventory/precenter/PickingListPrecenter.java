/*
 * Loads a picking list and its status data through PickingListManager. Each method forwards the
 * caller's map with a ProgressSubscriber built from the view's context, then routes a successful
 * ResultBean to its own view callback. Errors only produce a message through
 * GlobalUtils.shortToast. The two requests are independent, so the view must handle their results
 * arriving in either order.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.PickingListManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingListView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class PickingListPrecenter implements IPickingListPrecenter{
    private IPickingListView pickingListView;
    private PickingListManager manager;
    private Context mContext;


    /**
     * Reads the context from the view, so a null view fails here rather than in the callbacks.
     */
    public PickingListPrecenter(IPickingListView pickingListView) {
        this.pickingListView = pickingListView;
        this.mContext = pickingListView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        manager = new PickingListManager();
    }


    @Override
    public void doLoadPickingListData(Map<String, Object> map) {
        manager.doLoadPickingListData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingListView != null) {
                    pickingListView.onLoadPickingListResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadPickingStatusData(Map<String, Object> map) {
        manager.doLoadPickingStatusData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingListView != null) {
                    pickingListView.onLoadPickingStatusResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                // On failure neither list callback is called, so a loading state in the view is
                // not cleared here.
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }
}
