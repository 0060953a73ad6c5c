/*
 * Serves a payment list screen with two independent requests on one OrderManager: one fetches the
 * list and the other fetches payment status, and each reports to its own callback on the same
 * view. The two calls need no order between them, and each builds a fresh ProgressSubscriber with
 * the view's context. A failure of either only shows the message as a short toast.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderPayListView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderPayListPrecenter implements IOrderPayListPrecenter {
    private OrderManager orderManager;
    private IOrderPayListView orderListView;
    private Context mContext;

    /**
     * The view's context is captured once at construction and reused by both requests.
     */
    public OrderPayListPrecenter(IOrderPayListView orderListView) {
        this.orderListView = orderListView;
        this.mContext = orderListView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void doLoadOrderPayListData(Map<String, Object> params) {
        orderManager.doLoadOrderPayListData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != orderListView) {
                    orderListView.onLoadOrderPayListResult(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * This follows the same flow as the list request, but the reply goes to
     * onLoadOrderPayStatusResult. The view therefore tells the two results apart by callback, not
     * by the ResultBean.
     */
    @Override
    public void doLoadOrderPayStatusData(Map<String, Object> params) {
        orderManager.doLoadOrderPayStatusData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != orderListView) {
                    orderListView.onLoadOrderPayStatusResult(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }


}
