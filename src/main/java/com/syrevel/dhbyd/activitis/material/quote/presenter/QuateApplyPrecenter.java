/*
 * Connects an IQuateApplyView to a QuateApplyManager. The view calls one of the two do methods
 * with a parameter map. The manager's matching call then runs with a ProgressSubscriber built from
 * the view's context, and a successful result comes back through onNext to the matching view
 * callback. Errors from either call only show the message as a short toast and never reach the
 * view. The context is read once in the constructor, so the view must already supply it when the
 * presenter is built.
 */
package com.syrevel.dhbyd.activitis.material.quote.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.quote.manager.QuateApplyManager;
import com.syrevel.dhbyd.activitis.material.quote.ui.IQuateApplyView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class QuateApplyPrecenter implements IQuateApplyPrecenter {

    private Context mContext;
    private IQuateApplyView quateApplyView;
    private QuateApplyManager applyManager;

    public QuateApplyPrecenter(IQuateApplyView quateApplyView) {
        this.quateApplyView = quateApplyView;
        // Read once here; every later request passes this same context to its progress subscriber.
        mContext = quateApplyView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        applyManager = new QuateApplyManager();
    }

    @Override
    public void doLoadQuateApplyData(Map<String,Object> params) {
        applyManager.doLoadQuateApplyData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (quateApplyView != null){
                    // The ResultBean is passed on unparsed; the view decides how to read it.
                    quateApplyView.onLoadQuateApplyResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error code is ignored; only the message is shown to the user.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doSubmitQuateData(Map<String, Object> params) {
        applyManager.doSubmitQuateData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (quateApplyView != null){
                    quateApplyView.onSubmitQuateResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
