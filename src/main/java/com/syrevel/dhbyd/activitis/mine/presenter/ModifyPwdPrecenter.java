/*
 * Connects the password screen to UserManager. The constructor captures the view and its Context,
 * and modifyPwd sends the request through a ProgressSubscriber whose success callback passes the
 * ResultBean back to the view. A failure only shows a toast with the server message, and the view
 * gets no callback.
 */
package com.syrevel.dhbyd.activitis.mine.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.mine.manager.UserManager;
import com.syrevel.dhbyd.activitis.mine.ui.IPwdView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class ModifyPwdPrecenter implements IPwdPrecenter {
    private IPwdView pwdView;
    private Context mContext;
    private UserManager userManager;

    public ModifyPwdPrecenter(IPwdView view) {
        this.pwdView = view;
        // The Context is read once here and then passed to every ProgressSubscriber this presenter
        // creates.
        this.mContext = view.getViewRealContext();
        initParams();
    }

    private void initParams() {
        userManager = new UserManager();
    }

    @Override
    public void modifyPwd(Map<String, Object> info) {
        userManager.modifyPwd(info, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pwdView != null) {
                    pwdView.onModifyPwdResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
