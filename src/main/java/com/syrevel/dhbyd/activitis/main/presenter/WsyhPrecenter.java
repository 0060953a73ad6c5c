/*
 * Connects a merchant view to WsyhManager. doLoadWsyhInfo sends the request wrapped in a
 * ProgressSubscriber, then hands a successful ResultBean back to the view or toasts the error
 * message.
 */
package com.syrevel.dhbyd.activitis.main.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.main.IWsyhView;
import com.syrevel.dhbyd.activitis.main.manager.WsyhManager;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class WsyhPrecenter implements IWsyhPrecenter {

    private IWsyhView wsyhView;
    private Context mContext;
    private WsyhManager wsyhManager;

    public WsyhPrecenter(IWsyhView wsyhView) {
        this.wsyhView = wsyhView;
        // The context is read once here and reused for every ProgressSubscriber this presenter
        // creates.
        this.mContext = wsyhView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        wsyhManager = new WsyhManager();
    }

    @Override
    public void doLoadWsyhInfo(Map<String, Object> param) {
        wsyhManager.getWsyhMerchant(param, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // Skips delivery when no view is attached.
                if (wsyhView != null) {
                    wsyhView.onLoadWsyhInfo(resultBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only the message is shown; the error code is not used.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
