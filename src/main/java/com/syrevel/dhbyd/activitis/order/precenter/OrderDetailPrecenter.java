/*
 * Loads one order's detail for an IOrderDetailView through this presenter's own OrderManager, and
 * delivers the ResultBean to onLoadOrderDetailData. The constructor stores the view and the
 * context from getViewRealContext before it creates the manager. The request map is forwarded
 * unchanged in a ProgressSubscriber with that context and true.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IOrderDetailView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderDetailPrecenter implements IOrderDetailPrecenter {


    private IOrderDetailView orderView;
    private OrderManager orderManager;
    private Context mContext;

    public OrderDetailPrecenter(IOrderDetailView teActivityView) {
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
    public void doLoadOrderDetailData(Map<String, Object> map) {
        orderManager.doLoadOrderDetailData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderView!=null) {
                    orderView.onLoadOrderDetailData(resultBean);
                }

            }

            @Override
            public void onError(int i, String s) {
                // On failure only the message string is passed to GlobalUtils.shortToast; the int
                // i is ignored and the view is not notified.
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }
}
