/*
 * Drives the quote order detail screen. It loads an order's details and sends a review decision,
 * both through a QuateApplyManager created in the constructor. Each request wraps its callbacks in
 * a ProgressSubscriber built with the context read from the view at construction. On success the
 * ResultBean goes unchanged to the matching IQuateOrderDetailView method. On failure only a short
 * toast with the message appears, so the view keeps its current state. The review result reaches
 * the view through onReviewQuateOrderResult, so any reload after a review must be started from
 * there.
 */
package com.syrevel.dhbyd.activitis.material.quote.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.quote.manager.QuateApplyManager;
import com.syrevel.dhbyd.activitis.material.quote.ui.IQuateOrderDetailView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class QuateOrderDetailPrecenter implements IQuateOrderDetailPrecenter {

    private Context mContext;
    private IQuateOrderDetailView orderDetailView;
    private QuateApplyManager applyManager;

    public QuateOrderDetailPrecenter(IQuateOrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
        mContext = orderDetailView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        applyManager = new QuateApplyManager();
    }


    @Override
    public void doLoadQuateOrderDetailData(Map<String,Object> params) {
        // The params map goes unchanged to the manager; the order it names is chosen entirely by
        // the caller.
        applyManager.doLoadQuateOrderDetailData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderDetailView != null){
                    orderDetailView.onLoadQuateOrderDetailResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doReviewQuateOrderData(Map<String, Object> params) {
        // The review request shares this presenter's context and view with the detail load, so
        // both callbacks report to the same screen.
        applyManager.doReviewQuateOrderData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderDetailView != null){
                    orderDetailView.onReviewQuateOrderResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error code is ignored; the view gets no error callback.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

}
