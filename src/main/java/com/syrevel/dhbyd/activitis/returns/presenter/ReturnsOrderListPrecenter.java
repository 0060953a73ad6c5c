/*
 * Presenter for the return order list screen, making two requests through one ReturnsManager: one
 * for the status tabs and one for the order list itself. Both pass the caller's parameter map
 * straight to the manager, hand a successful ResultBean to the matching view callback and show a
 * short toast on failure. The view and its context are fixed at construction, and neither call
 * depends on the other having run first.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.manager.ReturnsManager;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsOrderListView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * 退货 退料列表逻辑处理类
 */
public class ReturnsOrderListPrecenter implements IReturnsOrderListPrecenter {
    private IReturnsOrderListView returnsView;
    private Context mContext;

    public ReturnsOrderListPrecenter(IReturnsOrderListView view) {
        this.returnsView = view;
        this.mContext = view.getViewRealContext();

        // Sets returnsManager, which both load methods use without a null check.
        initParams();
    }

    private void initParams() {
        returnsManager = new ReturnsManager();
    }

    private ReturnsManager returnsManager;


    @Override
    public void doLoadReturnsOrderStatusResult(Map<String, Object> params) {
        returnsManager.loadReturnsOrderStatusData(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (returnsView != null) {
                    returnsView.onLoadReturnsOrderStatusResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadReturnsOrderListResult(Map<String, Object> params) {
        // Each call builds a new subscriber, so repeated calls such as a refresh each get their
        // own callback.
        returnsManager.loadReturnsOrderListData(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (returnsView != null) {
                    returnsView.onLoadReturnsOrderListResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }


}
