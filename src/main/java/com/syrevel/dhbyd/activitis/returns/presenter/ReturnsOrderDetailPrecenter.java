/*
 * Presenter behind the return order detail page, with three independent requests that share one
 * ReturnsManager and one context taken from the view at construction. Each method passes the
 * caller's parameter map to the matching manager call, wrapped in a ProgressSubscriber, and routes
 * a successful ResultBean to its own view callback. Failures from any of the three end in a short
 * toast of the server message, so the view never learns of them.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.manager.ReturnsManager;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsOrderDetailView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * 退货 退料 明细页面
 */
public class ReturnsOrderDetailPrecenter implements IReturnsOrderDetailPrecenter {
    private IReturnsOrderDetailView returnsView;
    private Context mContext;

    public ReturnsOrderDetailPrecenter(IReturnsOrderDetailView view) {
        this.returnsView = view;
        this.mContext = view.getViewRealContext();

        initParams();
    }

    private void initParams() {
        returnsManager = new ReturnsManager();
    }

    private ReturnsManager returnsManager;

    /**
     * The map goes to the manager unchanged, so any keys the request needs must already be in it.
     */
    @Override
    public void doLoadReturnsOrderDetailData(Map<String, Object> params) {
        returnsManager.loadReturnsOrderDetailData(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (returnsView != null) {
                    returnsView.onLoadReturnsOrderDetailResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * Customer and store applications differ only in the manager call and the view callback, and
     * both leave error handling to the toast.
     */
    @Override
    public void doCustomerApplyReturnsOrderData(Map<String, Object> params) {
        returnsManager.customerApplyReturnsOrder(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (returnsView != null) {
                    returnsView.customerApplyReturnsOrderResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doOrgApplyReturnsOrderData(Map<String, Object> params) {
        returnsManager.orgApplyReturnsOrder(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // A null view only drops the result; the request itself is still sent.
                if (returnsView != null) {
                    returnsView.orgApplyReturnsOrderResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
