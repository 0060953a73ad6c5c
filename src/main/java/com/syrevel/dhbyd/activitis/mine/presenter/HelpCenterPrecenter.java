/*
 * Presenter for the help-center screen. It asks UserManager for help-center data through a
 * ProgressSubscriber. On success it passes the ResultBean to the view if one is set; on error it
 * shows a short toast with the message.
 */
package com.syrevel.dhbyd.activitis.mine.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.mine.manager.UserManager;
import com.syrevel.dhbyd.activitis.mine.ui.IHelpView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class HelpCenterPrecenter implements IHelpPrecenter {
    private IHelpView view;
    private Context mContext;
    private UserManager userManager;

    public HelpCenterPrecenter(IHelpView view) {
        this.view = view;
        // The context is captured once at construction, so the view must already be able to return
        // its context at this point.
        this.mContext = view.getViewRealContext();
        userManager = new UserManager();
    }

    @Override
    public void helpCenter(Map<String, Object> parms) {
        // ProgressSubscriber gets the listener, the captured context and the flag true. The result
        // comes back asynchronously through the listener.
        userManager.helpCenter(parms, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // The null check guards only the view reference; if the view is null, the result
                // is dropped.
                if (view != null) {
                    view.onHelpCenterResult(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure, only the message is shown. The view gets no callback, and the error
                // code is ignored.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
