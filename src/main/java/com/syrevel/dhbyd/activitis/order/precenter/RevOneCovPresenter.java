/*
 * Sends a single-material receiving request through its own RevOneCovManager, not the OrderManager
 * used by the other order presenters. A successful ResultBean is handed to the view's
 * onSubmitReceivingOneConvertResult.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.manager.RevOneCovManager;
import com.syrevel.dhbyd.activitis.order.ui.IReceivingOneConvertView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * Submits a single-material receiving conversion through RevOneCovManager.
 */
public class RevOneCovPresenter implements IIReceivingOneConvertViewPre {
    private RevOneCovManager receiveManager;
    private IReceivingOneConvertView receivingView;
    private Context mContext;

    /**
     * The view's context is read here and later passed to each ProgressSubscriber. A null view
     * would throw before the manager is created.
     */
    public RevOneCovPresenter(IReceivingOneConvertView receivingView) {
        this.receivingView = receivingView;
        this.mContext = receivingView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        receiveManager = new RevOneCovManager();
    }

    @Override
    public void submitReceivingOneConverData(Map<String, Object> params) {
        receiveManager.doSingleMaterialsReceive(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != receivingView) {
                    receivingView.onSubmitReceivingOneConvertResult(bean);
                }
            }

            // A failure shows only the message as a short toast and the view gets no call, so its
            // submit result callback fires only on success.
            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
