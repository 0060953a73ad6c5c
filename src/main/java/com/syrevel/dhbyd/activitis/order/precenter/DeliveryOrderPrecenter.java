/*
 * Sends a supplier confirmation for an IDeliveryOrderView through this presenter's own
 * OrderManager, and passes the resulting ResultBean to onSupplierConfirmResult. The view and its
 * context are captured once in the constructor. The request map is forwarded untouched inside a
 * ProgressSubscriber with that context and true, and on failure only the message string goes to
 * GlobalUtils.shortToast.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class DeliveryOrderPrecenter implements IDeliveryOrderPrecenter {

    private IDeliveryOrderView deliveryOrderView;
    private OrderManager orderManager;
    private Context mContext;

    public DeliveryOrderPrecenter(IDeliveryOrderView teActivityView) {
        this.deliveryOrderView = teActivityView;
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
    public void doSupplierConfirm(Map<String, Object> map) {
        orderManager.doSupplierConfirm(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (deliveryOrderView!=null) {
                    deliveryOrderView.onSupplierConfirmResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                // No view callback runs on error, and the int i is unused.
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }
}
