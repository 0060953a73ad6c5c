/*
 * Presenter for confirming receipt of returned goods or materials. It forwards the parameter map
 * to ReturnsManager.doConfirmReturns and reports the server result to the view given at
 * construction. The context is captured once from that view for the subscriber.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.manager.ReturnsManager;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsConfirmView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * 退货 退料确认收货
 */
public class ReturnsConfirmPrecenter implements IReturnsConfirmPrecenter {
    private IReturnsConfirmView returnsView;
    private Context mContext;

    public ReturnsConfirmPrecenter(IReturnsConfirmView view) {
        this.returnsView = view;
        this.mContext = view.getViewRealContext();

        // Creates the manager that doConfirmReturns relies on being set here.
        initParams();
    }

    private void initParams() {
        returnsManager = new ReturnsManager();
    }

    private ReturnsManager returnsManager;

    @Override
    public void doConfirmReturns(Map<String, Object> params) {
        returnsManager.doConfirmReturns(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // On success the view receives the raw ResultBean. On failure only a short toast
                // with the message is shown, and the view is not told.
                if (returnsView != null) {
                    returnsView.onConfirmReturnsResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

}
