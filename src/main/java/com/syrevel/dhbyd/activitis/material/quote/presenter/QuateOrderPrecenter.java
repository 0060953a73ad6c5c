/*
 * Loads the quote order list for an IQuateOrderView through a QuateApplyManager. The request is
 * wrapped in a ProgressSubscriber built from the view's context, which is read once in the
 * constructor. A successful ResultBean goes to the view's onLoadQuateApplyOrderResult, and a
 * failure shows only a short toast with the message.
 */
package com.syrevel.dhbyd.activitis.material.quote.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.quote.manager.QuateApplyManager;
import com.syrevel.dhbyd.activitis.material.quote.ui.IQuateOrderView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class QuateOrderPrecenter implements IQuateOrderPrecenter {

    private Context mContext;
    private IQuateOrderView orderView;
    private QuateApplyManager applyManager;

    public QuateOrderPrecenter(IQuateOrderView orderView) {
        this.orderView = orderView;
        mContext = orderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        applyManager = new QuateApplyManager();
    }

    @Override
    public void doLoadQuateOrderData(Map<String,Object> params) {
        applyManager.doLoadQuateOrderData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (orderView != null){
                    // The list view receives the result through a callback named for apply orders,
                    // which is the only callback IQuateOrderView declares.
                    orderView.onLoadQuateApplyOrderResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

}
