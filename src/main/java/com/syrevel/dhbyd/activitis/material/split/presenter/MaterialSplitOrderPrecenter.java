/*
 * Loads the split order list for a view. The constructor stores the view, reads its context once
 * and creates its own SplitOrderManager. doLoadOrderListData sends the map through
 * doLoadSplitOrderData inside a ProgressSubscriber built with that context. A ResultBean goes to
 * the view's onLoadOrderListResult, and an error message is shown as a short toast.
 */
package com.syrevel.dhbyd.activitis.material.split.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.split.manager.SplitOrderManager;
import com.syrevel.dhbyd.activitis.material.split.ui.IMaterialSplitOrderView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class MaterialSplitOrderPrecenter implements IMaterialSplitOrderPrecenter {
    private SplitOrderManager orderManager;

    private IMaterialSplitOrderView orderView;

    private Context mContext;

    public MaterialSplitOrderPrecenter(IMaterialSplitOrderView orderView) {
        this.orderView = orderView;
        // The view is asked for its context during construction, so it must already be able to
        // provide one.
        this.mContext = orderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new SplitOrderManager();
    }


    @Override
    public void doLoadOrderListData(Map<String, Object> map) {
        orderManager.doLoadSplitOrderData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderView != null)
                    orderView.onLoadOrderListResult(resultBean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Only a toast is shown; the view is not told the load failed and keeps whatever
                // list it had.
                GlobalUtils.shortToast(errorMsg);
            }
        }, mContext, true));
    }
}
