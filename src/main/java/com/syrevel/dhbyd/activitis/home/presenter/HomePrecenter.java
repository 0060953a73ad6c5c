/*
 * Presenter for the home screen. doLoadHomeData passes the request map to a HomeManager and
 * handles the reply through a ProgressSubscriber built with the view's context. A successful
 * ResultBean goes to the view's onLoadHomeData. A failure shows its message as a short toast and
 * does not call the view.
 */
package com.syrevel.dhbyd.activitis.home.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.home.manager.HomeManager;
import com.syrevel.dhbyd.activitis.home.ui.IHomeView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class HomePrecenter implements IHomePrecenter{
    private IHomeView homeView;
    private HomeManager homeManager;
    private Context mContext;

    public HomePrecenter(IHomeView homeView) {
        this.homeView = homeView;
        // The context is read once here and reused for every progress subscriber, so the view must
        // already be able to supply it when the presenter is constructed.
        this.mContext = homeView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        homeManager = new HomeManager();
    }

    @Override
    public void doLoadHomeData(Map<String ,Object> map) {
        homeManager.loadHomeData(map,new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (homeView!=null){
                    homeView.onLoadHomeData(resultBean);
                }
            }

            @Override
            public void onError(int failedCode, String failedMessage) {
                GlobalUtils.shortToast(failedMessage);
            }
        },mContext,true));
    }
}
