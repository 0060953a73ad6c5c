/*
 * Loads an order's materials data for a view. The caller's parameter map goes to an OrderManager
 * owned by this presenter, and a successful ResultBean is handed to the view, while a failure only
 * shows the error message as a short toast.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderMaterialsView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderMaterialsPrecenter implements IOrderMaterialsPrecenter {
    private OrderManager orderManager;
    private IOrderMaterialsView orderView;
    private Context mContext;

    /**
     * The view must be non-null, because its context is read here at once. That context is later
     * given to each ProgressSubscriber this presenter builds.
     */
    public OrderMaterialsPrecenter(IOrderMaterialsView orderView) {
        this.orderView = orderView;
        this.mContext = orderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void doLoadOrderMaterialsData(Map<String, Object> params) {
        orderManager.doLoadOrderMaterialsData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (null != orderView) {
                    orderView.onLoadOrderMaterialsResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
