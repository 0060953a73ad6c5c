/*
 * Backs the quote edit screen by routing its two requests through a QuateApplyManager. Each call
 * builds a ProgressSubscriber from the context taken from the view at construction. Successful
 * results go to the matching IQuateEditView callback, and errors only show a toast with the server
 * message. Loading uses the same manager detail call as QuateOrderDetailPrecenter, so both screens
 * receive the same kind of ResultBean for an order.
 */
package com.syrevel.dhbyd.activitis.material.quote.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.quote.manager.QuateApplyManager;
import com.syrevel.dhbyd.activitis.material.quote.ui.IQuateEditView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class QuateEditPrecenter implements IQuateEditPrecenter {

    private Context mContext;
    private IQuateEditView quateEditView;
    private QuateApplyManager applyManager;

    public QuateEditPrecenter(IQuateEditView quateEditView) {
        this.quateEditView = quateEditView;
        mContext = quateEditView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        applyManager = new QuateApplyManager();
    }


    @Override
    public void doLoadQuateOrderDetailData(Map<String, Object> params) {
        // This is the same detail request the order detail presenter makes; the edit view fills
        // its form from the result.
        applyManager.doLoadQuateOrderDetailData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (quateEditView != null){
                    quateEditView.onLoadQuateOrderDetailResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doSubmitQuateData(Map<String, Object> params) {
        // Submitting from the edit screen goes through the manager's save call, not the submit
        // call that QuateApplyPrecenter uses for a new quote.
        applyManager.doSaveQuateData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (quateEditView != null){
                    quateEditView.onSubmitQuateResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The code argument is dropped; the view is not told that the save failed.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

}
