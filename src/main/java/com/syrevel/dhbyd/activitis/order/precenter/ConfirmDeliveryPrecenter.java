/*
 * Forwards seven delivery-stage requests from an IConfirmDeliveryView screen to an OrderManager,
 * and routes each reply back to one matching view callback. The constructor stores the view, reads
 * its context once through getViewRealContext, and only then creates the OrderManager, so every
 * request uses that manager and that context. Each public method hands its map on unchanged,
 * wrapped in a ProgressSubscriber built with the stored context and true. On failure, only the
 * message string goes to GlobalUtils.shortToast and the view is not called.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IConfirmDeliveryView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class ConfirmDeliveryPrecenter implements IConfirmDeliveryPrecenter {

    /**
     * Receives every successful result through a distinct callback. It is set once in the
     * constructor and read in each onNext.
     */
    private IConfirmDeliveryView deliveryView;
    private OrderManager orderManager;
    /**
     * Captured from the view at construction and passed to every ProgressSubscriber. Nothing in
     * this class refreshes it later.
     */
    private Context mContext;

    public ConfirmDeliveryPrecenter(IConfirmDeliveryView teActivityView) {
        this.deliveryView = teActivityView;
        // The view must be non-null here, because its context is read first; a null view throws at
        // this line.
        mContext = teActivityView.getViewRealContext();
        // Runs after the context is read, so orderManager exists before any do* method can be
        // called on the constructed object.
        initParams();

    }

    /**
     * 初始化相关参数
     */
    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void doWarehouseConfirm(Map<String, Object> map) {
        // The map is forwarded as is. This class neither reads nor checks its keys, so the request
        // contents are entirely up to the caller.
        orderManager.doWarehouseConfirm(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (deliveryView!=null) {
                    deliveryView.warehouseConfirmResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                // Only the message s is used and the int i is dropped. The view gets no failure
                // callback, so a screen waiting on warehouseConfirmResult hears nothing when the
                // request fails.
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void doWarehouseDelivery(Map<String, Object> map) {
        orderManager.doWarehouseDelivery(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (deliveryView!=null) {
                    deliveryView.warehouseDeliveryResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void doConfirmDelivery(Map<String, Object> map) {
        // Delegates to doConfirmdDelivery and answers through confirmdDeliveryResult. Search for
        // both names exactly as spelled here when tracing this call.
        orderManager.doConfirmdDelivery(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (deliveryView!=null) {
                    deliveryView.confirmdDeliveryResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void doOrderDelay(Map<String, Object> map) {
        orderManager.doOrderDelay(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (deliveryView!=null) {
                    deliveryView.orderDelayResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void doBatchConfirm(Map<String, Object> map) {
        // The batch methods call the doLoad-prefixed manager methods, doLoadBatchConfirm,
        // doLoadBatchDelivery and doLoadCustomerBatchReceive, although the public names lack that
        // prefix.
        orderManager.doLoadBatchConfirm(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (deliveryView!=null) {
                    deliveryView.orderBatchConfirmResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void doBatchDelivery(Map<String, Object> map) {
        orderManager.doLoadBatchDelivery(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (deliveryView!=null) {
                    deliveryView.orderBatchDeliveryResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }

    @Override
    public void doCustomerBatchReceive(Map<String, Object> map) {
        orderManager.doLoadCustomerBatchReceive(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (deliveryView!=null) {
                    deliveryView.customerBatchReceiveResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                GlobalUtils.shortToast(s);
            }
        },mContext,true));
    }
}
