/*
 * Submits an order review. The parameter map goes to doReviewOrder on a presenter-owned
 * OrderManager, and the ResultBean on success is handed to the view's reviewOrderResult.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.OrderManager;
import com.syrevel.dhbyd.activitis.order.ui.IReviewOrderView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OrderReviewPrecenter implements IOrderReviewPrecenter {
    private OrderManager orderManager;
    private IReviewOrderView orderView;
    private Context mContext;

    /**
     * The view must be non-null, because its context is read at once and reused for the
     * ProgressSubscriber of each review request.
     */
    public OrderReviewPrecenter(IReviewOrderView orderView) {
        this.orderView = orderView;
        this.mContext = orderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new OrderManager();
    }

    @Override
    public void doReviewOrder(Map<String, Object> params) {
        orderManager.doReviewOrder(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (null != orderView) {
                    orderView.reviewOrderResult(resultBean);
                }
            }

            // Only the message is shown as a short toast. The view is not told the review failed,
            // and the error code is dropped.
            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
