/*
 * Connects the version check to VersionManager. The request's ProgressSubscriber passes the
 * ResultBean to the view on success. On failure it toasts the error message and passes null. The
 * view's context is captured at construction for the subscriber, and one manager instance, made in
 * initParams, serves every call.
 */
package com.syrevel.dhbyd.activitis.login.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.manager.VersionManager;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.login.ui.IVersionView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class VersionPrecenter implements IVersionPrecenter {
    private IVersionView versionView;
    private VersionManager versionManager;
    private Context mContext;

    public VersionPrecenter(IVersionView versionView) {
        this.versionView = versionView;
        this.mContext = versionView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        versionManager = new VersionManager();

    }

    @Override
    public void doLoadVersionInfo(Map<String, Object> params) {
        versionManager.getVersionInfo(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (versionView != null) {
                    versionView.onLoadVersionInfo(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The toast comes before the null check, so the message shows even when no view is
                // attached.
                GlobalUtils.shortToast(errorMessage);
                if (versionView != null) {
                    versionView.onLoadVersionInfo(null);
                }
            }
        }, mContext, true));
    }

}
