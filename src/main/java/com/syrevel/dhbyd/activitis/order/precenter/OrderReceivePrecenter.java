/*
 * Handles receiving of whole orders and of single materials, including undoing a single-material
 * receipt, for one view. Each method passes the parameter map to the same presenter-owned
 * OrderManager and forwards a successful ResultBean to the view callback for that action. Failures
 * only show the message as a short toast. The methods are independent, so this class does not
 * enforce that a cancel follows a matching receive.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderReceiveView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderReceivePrecenter implements IOrderReceivePrecenter {
    private OrderManager orderManager;
    private IOrderReceiveView orderView;
    private Context mContext;

    /**
     * The view's context is taken once here and given to each ProgressSubscriber the three request
     * methods create.
     */
    public OrderReceivePrecenter(IOrderReceiveView orderView) {
        this.orderView = orderView;
        this.mContext = orderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void doOrderReceive(Map<String, Object> params) {
        orderManager.doOrderReceive(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (null != orderView) {
                    orderView.orderReceiveResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * This receives one material rather than the whole order. The reply goes to
     * singleMaterialsReceiveResult, separate from orderReceiveResult.
     */
    @Override
    public void doSingleMaterialsReceive(Map<String, Object> params) {
        orderManager.doSingleMaterialsReceive(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (null != orderView) {
                    orderView.singleMaterialsReceiveResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * Nothing here checks that the material was received before. Whatever ResultBean the manager
     * delivers on success reaches the view as cancelSingleMaterialsReceiveResult.
     */
    @Override
    public void doCancelSingleMaterialsReceive(Map<String, Object> params) {
        orderManager.doCancelSingleMaterialsReceive(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (null != orderView) {
                    orderView.cancelSingleMaterialsReceiveResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
