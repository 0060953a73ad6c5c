/*
 * Presenter that withdraws a return order. It sends the caller's parameter map through a
 * ReturnsManager and passes the server result back to the view given at construction. The view's
 * context is read once in the constructor and reused for each request's subscriber.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.manager.ReturnsManager;
import com.syrevel.dhbyd.activitis.returns.ui.IBaseReturnsOrderView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * 退货 退料基类
 */
public class BaseReturnsOrderPrecenter implements IBaseReturnsOrderPrecenter {
    private IBaseReturnsOrderView returnsView;
    private Context mContext;

    public BaseReturnsOrderPrecenter(IBaseReturnsOrderView view) {
        this.returnsView = view;
        this.mContext = view.getViewRealContext();

        // Must run before doCancelReturnOrderData, which uses returnsManager without a null check.
        initParams();
    }

    private void initParams() {
        returnsManager = new ReturnsManager();
    }

    private ReturnsManager returnsManager;


    @Override
    public void doCancelReturnOrderData(Map<String, Object> params) {
        returnsManager.cancelReturnOrder(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // A null view only drops the result. Errors never reach the view and show only a
                // short toast.
                if (returnsView != null) {
                    returnsView.onCancelReturnOrderResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

}
