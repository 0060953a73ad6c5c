/*
 * Submits purchase data through its own PurchaseManager and returns a successful ResultBean to the
 * IPurchaseSubmitView given at construction, showing errors only as a short toast.
 */
package com.syrevel.dhbyd.activitis.material.purchase.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.manager.PurchaseManager;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseSubmitView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class PurchaseSubmitPrecenter implements IPurchaseSubmitPrecenter {
    private IPurchaseSubmitView purchaseView;
    private Context mContext;
    private PurchaseManager purchaseManager;

    public PurchaseSubmitPrecenter(IPurchaseSubmitView purchaseView) {
        this.purchaseView = purchaseView;
        mContext = purchaseView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        // This manager instance is not shared with PurchasePrecenter, which creates its own.
        purchaseManager = new PurchaseManager();
    }

    @Override
    public void submitPurchaseData(Map<String, Object> map) {
        // The map is passed on unchanged. On success the view's onPurchaseSubmitResult decides
        // what follows, and on error the view is not called at all.
        purchaseManager.submitPurchaseData(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (purchaseView != null)
                    purchaseView.onPurchaseSubmitResult(resultBean);
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }
}
