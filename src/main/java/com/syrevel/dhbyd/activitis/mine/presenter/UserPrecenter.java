/*
 * Runs the user-info request and the logout request for an IUserView through one UserManager,
 * wrapping each listener in a ProgressSubscriber tied to the view's Context. Both flows have the
 * same shape. On success the ResultBean goes to the view; on failure the server message is shown
 * as a toast and the same view method is then called with null. The view must therefore treat a
 * null result as the error case, and the view reference is null-checked before each callback.
 */
package com.syrevel.dhbyd.activitis.mine.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.mine.manager.UserManager;
import com.syrevel.dhbyd.activitis.mine.ui.IUserView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class UserPrecenter implements IUserPrecenter {
    private IUserView userView;
    private Context mContext;
    private UserManager userManager;

    /**
     * The Context is read from the view right away, so the view must be able to supply it when
     * this presenter is constructed.
     */
    public UserPrecenter(IUserView view) {
        this.userView = view;
        this.mContext = view.getViewRealContext();
        initParams();
    }

    private void initParams() {
        userManager = new UserManager();
    }

    @Override
    public void doLoadUserInfo(Map<String, Object> parms) {
        userManager.getUserInfo(parms, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (userView != null) {
                    userView.onLoadUserInfo(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
                if (userView != null) {
                    userView.onLoadUserInfo(null);
                }
            }
        }, mContext, true));
    }

    @Override
    public void doLogout(Map<String, Object> parms) {
        // onLogoutResult gets the result from onNext. On error the view gets onLogoutResult(null)
        // after the toast.
        userManager.userLogout(parms, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean result) {
                if (userView != null) {
                    userView.onLogoutResult(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
                if (userView != null) {
                    userView.onLogoutResult(null);
                }
            }
        }, mContext, true));
    }
}
