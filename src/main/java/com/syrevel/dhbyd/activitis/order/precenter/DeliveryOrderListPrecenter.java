/*
 * Serves an IDeliveryOrderListView with five OrderManager requests: the delivery-order list, its
 * status data, supplier and customer selection lists, and a separate customer fetch. Construction
 * stores the view, reads its context once and creates this presenter's own OrderManager. Each
 * method then forwards the caller's map unchanged inside a ProgressSubscriber built with that
 * context and true. Each success goes to one named view callback, and each failure passes only its
 * message to GlobalUtils.shortToast.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderListView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class DeliveryOrderListPrecenter implements IDeliveryOrderListPrecenter {


    private IDeliveryOrderListView orderListView;
    private OrderManager orderManager;
    /**
     * Shared by all five requests. It comes from getViewRealContext at construction and is never
     * reassigned.
     */
    private Context mContext;

    public DeliveryOrderListPrecenter(IDeliveryOrderListView teActivityView) {
        this.orderListView = teActivityView;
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
    public void doLoadDeliveryOrderListData(Map<String, Object> map) {
        // The list and status loads are separate calls. Nothing here orders them or combines their
        // results, and each reaches the view through its own callback.
        orderManager.doLoadDeliveryOrderListData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderListView!=null) {
                    orderListView.onLoadDeliveryOrderListResult(resultBean);
                }

            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));

    }

    @Override
    public void selectSuppliers(Map<String, Object> map) {
        orderManager.selectSuppliers(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderListView!=null) {
                    orderListView.selectSuppliersListResult(resultBean);
                }

            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void selectCustomers(Map<String, Object> map) {
        // selectCustomers and getCustomers call different manager methods and report to different
        // callbacks, selectCustomersListResult and getCustomersListResult. Keep them apart when
        // changing either one.
        orderManager.selectCustomers(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderListView!=null) {
                    orderListView.selectCustomersListResult(resultBean);
                }

            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void getCustomers(Map<String, Object> map) {
        orderManager.getCustomers(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderListView!=null) {
                    orderListView.getCustomersListResult(resultBean);
                }

            }

            @Override
            public void onError(int i, String s) {
                // The int i is dropped here, as in every onError of this class, so the view is
                // told of no failure.
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void doLoadDeliveryOrderStatusData(Map<String, Object> map) {
        orderManager.doLoadDeliveryOrderStatusData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderListView!=null) {
                    orderListView.onLoadDeliveryOrderStatusResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));

    }
}
