/*
 * Presenter for the store review action on a return order. It sends the parameter map through
 * ReturnsManager.orgApplyReturnsOrder and reports the server result to the view given at
 * construction. The context for the subscriber is taken once from that view.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.manager.ReturnsManager;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsOrgReviewOrderView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class ReturnsOrgReviewOrderPrecenter implements IReturnsOrgReviewOrderPrecenter {
    private IReturnsOrgReviewOrderView returnsView;
    private Context mContext;

    public ReturnsOrgReviewOrderPrecenter(IReturnsOrgReviewOrderView view) {
        this.returnsView = view;
        this.mContext = view.getViewRealContext();

        // Must run in the constructor, because doOrgReviewOrderData uses the manager without a
        // check.
        initParams();
    }

    private void initParams() {
        returnsManager = new ReturnsManager();
    }

    private ReturnsManager returnsManager;


    @Override
    public void doOrgReviewOrderData(Map<String, Object> params) {
        // Success goes to onOrgReviewOrderResult if the view is set. A failure is shown only as a
        // short toast of the server message.
        returnsManager.orgApplyReturnsOrder(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (returnsView != null) {
                    returnsView.onOrgReviewOrderResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
