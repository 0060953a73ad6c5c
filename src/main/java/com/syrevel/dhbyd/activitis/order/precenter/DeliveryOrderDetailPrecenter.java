/*
 * Loads delivery-order detail data through an OrderManager for an IDeliveryOrderDetailView. Its
 * two entry points send the same request but report to different view callbacks. The constructor
 * captures the view and its context, then builds the manager. Each call wraps its listener in a
 * ProgressSubscriber with that context and true, and errors reach only GlobalUtils.shortToast, as
 * the message string.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderDetailView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class DeliveryOrderDetailPrecenter implements IDeliveryOrderDetailPrecenter {

    private IDeliveryOrderDetailView orderView;
    private OrderManager orderManager;
    private Context mContext;

    public DeliveryOrderDetailPrecenter(IDeliveryOrderDetailView teActivityView) {
        this.orderView = teActivityView;
        // The context is read once here, so both requests always get the context the view returned
        // at construction.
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
    public void doLoadDeliveryOrderDetailData(Map<String, Object> map) {
        orderManager.doLoadDeliveryOrderDetailData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderView!=null) {
                    // Only results of the initial load arrive here, because a reload reports
                    // elsewhere. Code in onLoadDeliveryOrderDetailData can therefore assume
                    // doLoadDeliveryOrderDetailData started it.
                    orderView.onLoadDeliveryOrderDetailData(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                // The error code i is ignored, and neither view callback fires on failure.
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void doReloadDeliveryOrderDetailData(Map<String, Object> map) {
        // This sends the same request as doLoadDeliveryOrderDetailData, but the reply goes to
        // onReloadDeliveryOrderDetailData so the view can tell the two callers apart.
        orderManager.doLoadDeliveryOrderDetailData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderView!=null) {
                    orderView.onReloadDeliveryOrderDetailData(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }
}
