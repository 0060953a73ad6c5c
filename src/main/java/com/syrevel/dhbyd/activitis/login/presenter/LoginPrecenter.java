/*
 * Connects the login screen to LoginManager. Each request gets a ProgressSubscriber whose listener
 * passes the ResultBean to the view on success and null on error, so the view treats null as
 * failure. The view's context is read once at construction and given to every subscriber. The
 * manager is created once in initParams and reused for both calls. Only the login error also shows
 * the error message as a toast.
 */
package com.syrevel.dhbyd.activitis.login.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.manager.LoginManager;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.login.ui.ILoginView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class LoginPrecenter implements ILoginPrecenter {
    private ILoginView loginView;
    private LoginManager loginManager;
    private Context mContext;

    public LoginPrecenter(ILoginView loginView) {
        this.loginView = loginView;
        // Read once here; later requests reuse this context rather than asking the view again.
        this.mContext = loginView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        loginManager = new LoginManager();
    }

    @Override
    public void doLoadMerchantData(Map<String, Object> params) {

        loginManager.getMerchantData(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (loginView != null) {
                    loginView.onLoadMerchantResult(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (loginView != null) {
                    loginView.onLoadMerchantResult(null);
                }
            }
        }, mContext, true) );
    }

    @Override
    public void doLogin(Map<String, Object> params) {

        loginManager.doLogin(params, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (loginView != null) {
                    loginView.onLoginResult(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                GlobalUtils.shortToast(errorMessage);
                if (loginView != null) {
                    loginView.onLoginResult(null);
                }
            }
        }, mContext, true) );
    }
}
