/*
 * Drives the split submit screen's three requests through one SplitOrderManager: loading
 * suppliers, loading supplier prices and submitting the split. Each method passes the caller's map
 * to the matching manager method inside a ProgressSubscriber built with the view's context. Each
 * result goes to its own view callback, and every error becomes a short toast only. The three
 * requests share no state here, so the view decides their order, for example when it asks for
 * prices after choosing a supplier.
 */
package com.syrevel.dhbyd.activitis.material.split.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.split.manager.SplitOrderManager;
import com.syrevel.dhbyd.activitis.material.split.ui.ISplitSubmidView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class SplitSubmitPrecenter implements ISplitSubmitPrecenter {
    private SplitOrderManager orderManager;

    private ISplitSubmidView submidView;

    private Context mContext;

    public SplitSubmitPrecenter(ISplitSubmidView submidView) {
        this.submidView = submidView;
        // Read once at construction and shared by all three requests' progress subscribers.
        this.mContext = submidView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new SplitOrderManager();
    }

    @Override
    public void doLoadSupplierData(Map<String, Object> map) {
        // The supplier list request goes out through the manager's doLoadSupplierData, and the
        // result reaches onLoadSupplierResult.
        orderManager.doLoadSupplierData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (submidView != null)
                    submidView.onLoadSupplierResult(resultBean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                GlobalUtils.shortToast(errorMsg);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadSupplierPriceData(Map<String, Object> map) {
        // Prices are loaded through the manager's doLoadSupplierPriceData, and the result reaches
        // onLoadSupplierPriceResult.
        orderManager.doLoadSupplierPriceData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (submidView != null)
                    submidView.onLoadSupplierPriceResult(resultBean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                GlobalUtils.shortToast(errorMsg);
            }
        }, mContext, true));
    }

    @Override
    public void submitSplitData(Map<String, Object> map) {
        // Submitting maps to the manager's doSubmitSplitMaterialsData, and the view learns the
        // outcome through onSubmitMaterialSplitResult.
        orderManager.doSubmitSplitMaterialsData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (submidView != null)
                    submidView.onSubmitMaterialSplitResult(resultBean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A failed submit only shows the message, so the view keeps its state and the user
                // can try again.
                GlobalUtils.shortToast(errorMsg);
            }
        }, mContext, true));
    }
}
