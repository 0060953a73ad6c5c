/*
 * Connects a picking screen to InventoryManager for store lookup, warehouse and department
 * selection, picking submission and pick-back. Each method passes the caller's map with a
 * ProgressSubscriber built from the view's context to a manager method, then routes a successful
 * ResultBean to its own view callback. selectWarehouse and selectDepartment both call
 * manager.selectStalls, so the map chooses what is fetched and the method chooses which callback
 * receives it. Errors only reach GlobalUtils.shortToast.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.InventoryManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class PickingPrecenter implements IPickingPrecenter {
    /**
     * Final and set once from the view, then shared by the subscribers of all five requests.
     */
    private final Context mContext;
    private final IPickingView pickingView;
    private InventoryManager manager;

    /**
     * The view is dereferenced for its context, so it must be non-null at construction.
     */
    public PickingPrecenter(IPickingView pickingView) {
        this.pickingView = pickingView;
        mContext = pickingView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        manager = new InventoryManager();
    }

    @Override
    public void getStores(Map<String, Object> map){
        manager.getStores(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingView != null) {
                    pickingView.getStoresResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void selectWarehouse(Map<String, Object> map) {
        manager.selectStalls(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingView != null) {
                    pickingView.selectWarehouseResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void selectDepartment(Map<String, Object> map) {
        manager.selectStalls(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingView != null) {
                    pickingView.selectDepartmentResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void submitPickingData(Map<String, Object> map) {
        manager.submitPickingData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingView != null) {
                    pickingView.onSubmitPickingResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                // A failed submission calls no view callback, so the screen cannot rely on
                // onSubmitPickingResult to leave a submitting state.
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void addPickBack(Map<String, Object> map){
        manager.addPickBack(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingView != null) {
                    pickingView.onAddPickBackResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }
}
