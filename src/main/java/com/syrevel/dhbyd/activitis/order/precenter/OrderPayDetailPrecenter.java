/*
 * Fetches order payment detail data. The parameter map goes straight to this presenter's own
 * OrderManager, wrapped in a ProgressSubscriber built with the view's context, and a successful
 * ResultBean is passed to onLoadOrderPayDetailData.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderPayDetailView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderPayDetailPrecenter implements IOrderPayDetailPrecenter {
    private OrderManager orderManager;
    private IOrderPayDetailView orderView;
    private Context mContext;

    /**
     * The view's context is read before the manager is created, so a null view fails here rather
     * than when a request is made.
     */
    public OrderPayDetailPrecenter(IOrderPayDetailView orderView) {
        this.orderView = orderView;
        this.mContext = orderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void doLoadOrderPayDetailData(Map<String, Object> params) {
        orderManager.doLoadOrderPayDetailData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                // The view is called only when the reference is set. On error nothing reaches the
                // view at all.
                if (null != orderView) {
                    orderView.onLoadOrderPayDetailData(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
