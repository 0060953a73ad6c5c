/*
 * Submits a delivery order for an IOrderDeliveryView through this presenter's own OrderManager,
 * and returns the ResultBean to deliveryOrderResult. The constructor captures the view and its
 * context before creating the manager. doDeliveryOrderData forwards its map unchanged to
 * doDeliveryOrder in a ProgressSubscriber built with that context and true, and a failure only
 * passes its message to GlobalUtils.shortToast.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderDeliveryView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderDeliveryPrecenter implements IOrderDeliveryPrecenter {

    private IOrderDeliveryView orderView;
    private OrderManager orderManager;
    private Context mContext;

    public OrderDeliveryPrecenter(IOrderDeliveryView teActivityView) {
        this.orderView = teActivityView;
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
    public void doDeliveryOrderData(Map<String, Object> map) {
        orderManager.doDeliveryOrder(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderView!=null) {
                    orderView.deliveryOrderResult(resultBean);
                }

            }

            @Override
            public void onError(int i, String s) {
                // The failure code i is discarded, and deliveryOrderResult is not called.
                GlobalUtils.shortToast(s);
            }
        },mContext,true));

    }
}
