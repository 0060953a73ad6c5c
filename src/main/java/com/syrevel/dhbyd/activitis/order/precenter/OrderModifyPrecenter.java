/*
 * Sends an order modification. The caller's parameter map is passed unchanged to a presenter-owned
 * OrderManager, and the ResultBean from a successful reply goes to the view's modifyOrderResult.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderModifyView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderModifyPrecenter implements IOrderModifyPrecenter {
    private OrderManager orderManager;
    private IOrderModifyView orderView;
    private Context mContext;

    public OrderModifyPrecenter(IOrderModifyView orderView) {
        this.orderView = orderView;
        this.mContext = orderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void modifyOrderData(Map<String, Object> params) {
        orderManager.modifyOrderData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (null != orderView) {
                    orderView.modifyOrderResult(resultBean);
                }
            }

            // On failure the error code is ignored and the view gets no callback. The user sees
            // only the message as a short toast, so any state the view set before the call is not
            // reset here.
            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
