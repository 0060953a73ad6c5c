/*
 * Presenter that searches for the materials a return can be applied for. It forwards the parameter
 * map to ReturnsManager.doSearchCanApplyReturnsMaterialsData and reports the server result to the
 * view given at construction, taking that view's context once for the subscriber.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.manager.ReturnsManager;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * 退货逻辑处理类
 */
public class ReturnsPrecenter implements IReturnsPrecenter {
    private IReturnsView returnsView;
    private Context mContext;

    public ReturnsPrecenter(IReturnsView view) {
        this.returnsView = view;
        this.mContext = view.getViewRealContext();

        // Sets the manager used by the search; each presenter creates its own rather than sharing
        // one.
        initParams();
    }

    private void initParams() {
        returnsManager = new ReturnsManager();
    }

    private ReturnsManager returnsManager;


    @Override
    public void doSearchCanApplyReturnMaterialsData(Map<String, Object> params) {
        returnsManager.doSearchCanApplyReturnsMaterialsData(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // Search results reach the view only when it is non-null. Errors never reach it
                // and show just a short toast.
                if (returnsView != null) {
                    returnsView.onSearchCanApplyReturnMaterialsResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
