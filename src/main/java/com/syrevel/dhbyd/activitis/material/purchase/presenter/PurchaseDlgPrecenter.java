/*
 * Sends the purchase dialog's four requests through a PurchaseDlgManager and routes each response
 * back to the IPurchaseDlgView given at construction. Each method passes its map unchanged to a
 * manager call, together with a ProgressSubscriber built from the view's context. A successful
 * ResultBean goes to the matching view callback. Any error only shows a short toast with its
 * message, and the error code is ignored. The view, context and manager are set once in the
 * constructor and shared by every request.
 */
package com.syrevel.dhbyd.activitis.material.purchase.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.manager.PurchaseDlgManager;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseDlgView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class PurchaseDlgPrecenter implements IPurchaseDlgPrecenter {

    private IPurchaseDlgView purchaseDlgView;
    private Context mContext;
    private PurchaseDlgManager manager;

    public PurchaseDlgPrecenter(IPurchaseDlgView purchaseDlgView) {
        this.purchaseDlgView = purchaseDlgView;
        // The context is captured once here, so every later subscriber uses the context the view
        // reported at construction.
        mContext = purchaseDlgView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        // Called from the constructor, so the manager exists before any request method runs.
        manager = new PurchaseDlgManager();
    }

    @Override
    public void doLoadPurchaseHouseData(Map<String, Object> map) {
        manager.doLoadPurchaseHouseData(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (purchaseDlgView != null)
                    purchaseDlgView.onLoadPurchaseHouseResult(resultBean);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadPurchaseHouseDataNew(Map<String, Object> map) {
        // Uses a different manager request from doLoadPurchaseHouseData but reports to the same
        // onLoadPurchaseHouseResult callback, so the view cannot tell which of the two answered.
        manager.doLoadPurchaseHouseDataNew(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (purchaseDlgView != null)
                    purchaseDlgView.onLoadPurchaseHouseResult(resultBean);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadPurchaseDate(Map<String, Object> map) {
        // The date load goes through the manager's allowUpdateTime call, and its result is
        // reported as the purchase date result.
        manager.allowUpdateTime(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (purchaseDlgView != null)
                    purchaseDlgView.onLoadPurchaseDateResult(resultBean);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadPurchaseStoreData(Map<String, Object> map) {
        manager.getStores(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (purchaseDlgView != null)
                    purchaseDlgView.onLoadPurchaseStoreResult(resultBean);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }
}
