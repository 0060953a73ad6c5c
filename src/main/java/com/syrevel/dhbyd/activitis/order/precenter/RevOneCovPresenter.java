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
 * Submits a single-material receiving conversion through RevOneCovManager; the field is named
 * orderManager but its type is RevOneCovManager.
 */
public class RevOneCovPresenter implements IIReceivingOneConvertViewPre {
    private RevOneCovManager orderManager;
    private IReceivingOneConvertView submidView;
    private Context mContext;

    public RevOneCovPresenter(IReceivingOneConvertView submidView) {
        this.submidView = submidView;
        // A null view fails here, at construction.
        this.mContext = submidView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new RevOneCovManager();
    }

    @Override
    public void submitReceivingOneConverData(Map<String, Object> params) {
        // The submit maps to the manager's doSingleMaterialsReceive.
        orderManager.doSingleMaterialsReceive(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != submidView) {
                    submidView.onSubmitReceivingOneConvertResult(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Failures only show a toast; the view hears nothing.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
