/*
 * Sends the purchase screen's material load, material search and template requests through one
 * PurchaseManager and hands each successful ResultBean to the matching IPurchaseView callback.
 * Every request wraps a SubscriberOnNextListener in a ProgressSubscriber with the context the view
 * gave at construction. Errors only raise a short toast with the message. The view reference is
 * checked for null before each callback.
 */
package com.syrevel.dhbyd.activitis.material.purchase.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.manager.PurchaseManager;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class PurchasePrecenter implements IPurchasePrecenter {
    private IPurchaseView purchaseView;
    private Context mContext;
    private PurchaseManager purchaseManager;

    public PurchasePrecenter(IPurchaseView purchaseView) {
        this.purchaseView = purchaseView;
        // Context is read from the view once and reused by all three requests.
        mContext = purchaseView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        purchaseManager = new PurchaseManager();
    }

    @Override
    public void doLoadMaterialsData(Map<String, Object> map) {
        purchaseManager.doLoadMaterialsData(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (purchaseView != null)
                    purchaseView.onLoadMaterialsResult(resultBean);
            }

            @Override
            public void onError(int code, String message) {
                // The error code is dropped and only the message reaches the user; the view gets
                // no callback on error, so it cannot rely on one to reset its state.
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doSearchMaterialsData(Map<String, Object> map) {
        // Unlike doLoadMaterialsData, search passes false as the ProgressSubscriber's last
        // argument, and template loading below does the same.
        purchaseManager.doSearchMaterialsData(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (purchaseView != null)
                    purchaseView.onSearchMaterialsResult(resultBean);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, false));
    }

    @Override
    public void doLoadPurchaseTemplateData(Map<String, Object> map) {
        purchaseManager.doLoadPurchaseTemplateData(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (purchaseView != null)
                    purchaseView.onLoadPurchaseTemplateResult(resultBean);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, false));
    }

}
