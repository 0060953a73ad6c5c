/*
 * Wraps PublicManager.loadReasonData in a ProgressSubscriber built with the view's context. On
 * success the ResultBean goes to the view. On failure only a toast of the message appears.
 */
package com.syrevel.dhbyd.activitis.base.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.base.manager.PublicManager;
import com.syrevel.dhbyd.activitis.base.ui.IReasonView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * 公用——选择评论原因
 */

public class ReasonPrecenter implements IReasonPrecenter{

    private IReasonView reasonView;
    private Context mContext;
    private PublicManager publicManager;

    /**
     * The context is read from the view at once, so view must not be null. The manager is created
     * before any request can run.
     */
    public ReasonPrecenter(IReasonView view){
        this.reasonView = view;
        this.mContext = view.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.publicManager = new PublicManager();
    }

    @Override
    public void doLoadReasonData(Map<String, Object> params) {
        publicManager.loadReasonData(params, new ProgressSubscriber(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if(reasonView!=null){
                    reasonView.onLoadReasonResult(data);
                }
            }
            @Override
            public void onError(int code, String msg) {
                // The failure never reaches the view, so a screen waiting for the reason list gets
                // no callback.
                GlobalUtils.shortToast(msg);
            }
        },mContext,true));
    }
}
