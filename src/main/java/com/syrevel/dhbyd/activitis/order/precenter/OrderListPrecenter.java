/*
 * Loads the order list and the order status data for an IOrderListView, using one OrderManager
 * created in the constructor. Both methods forward their parameter map unchanged inside a
 * ProgressSubscriber built with the context captured from getViewRealContext and true. Successes
 * go to separate view callbacks, while failures only pass the message string to
 * GlobalUtils.shortToast.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderListView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderListPrecenter implements IOrderListPrecenter {


    private IOrderListView orderListView;
    private OrderManager orderManager;
    private Context mContext;

    public OrderListPrecenter(IOrderListView teActivityView) {
        this.orderListView = teActivityView;
        // The view must be non-null, since its context is read here before initParams creates the
        // manager.
        mContext = teActivityView.getViewRealContext();
        initParams();

    }

    /**
     * 初始化相关参数
     */
    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void doLoadOrderListData(Map<String, Object> map) {
        orderManager.doLoadOrderListData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderListView != null) {
                    orderListView.onLoadOrderListResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadOrderStatusData(Map<String, Object> map) {
        // This request is separate from doLoadOrderListData. Nothing here sequences the two, so
        // list and status results reach the view through their own callbacks.
        orderManager.doLoadOrderStatusData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderListView != null) {
                    orderListView.onLoadOrderStatusResult(resultBean);
                }

            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        }, mContext, true));
    }
}
