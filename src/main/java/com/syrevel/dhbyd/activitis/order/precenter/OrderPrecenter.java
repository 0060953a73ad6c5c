/*
 * Carries out cancel and payment-creation actions on orders for one view. Each method hands the
 * caller's parameter map to a single OrderManager made at construction. It wraps the view callback
 * in a new ProgressSubscriber with the view's context and routes a successful ResultBean to the
 * view method for that action. An error in any of them only raises a short toast with the message,
 * and the error code is dropped.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderPrecenter implements IOrderPrecenter {
    private OrderManager orderManager;
    private IOrderView orderView;
    private Context mContext;

    /**
     * The view is stored first because its context is read right away and then shared by all four
     * requests.
     */
    public OrderPrecenter(IOrderView orderView) {
        this.orderView = orderView;
        this.mContext = orderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void doCancelOrder(Map<String, Object> params) {
        orderManager.doCancelOrder(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != orderView) {
                    orderView.cancelOrderResult(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doCancelApply(Map<String, Object> params) {
        orderManager.doCancelApply(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != orderView) {
                    orderView.cancelApplyResult(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * The interface method name differs from the manager's: this calls doLoadCancelPayment and
     * reports through cancelPaymentResult.
     */
    @Override
    public void doCancelPayment(Map<String, Object> params) {
        orderManager.doLoadCancelPayment(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != orderView) {
                    orderView.cancelPaymentResult(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * This maps to doLoadCreateOrderPay on the manager. The reply is given to createOrderPay, the
     * only view callback in this class without a Result suffix.
     */
    @Override
    public void doCreateOrderPay(Map<String, Object> params) {
        orderManager.doLoadCreateOrderPay(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != orderView) {
                    orderView.createOrderPay(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
