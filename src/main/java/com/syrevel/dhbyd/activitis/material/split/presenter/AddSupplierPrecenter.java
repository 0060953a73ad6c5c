/*
 * Sends the add-supplier request for a view and returns the result to it. The constructor stores
 * the view, takes its context for the progress subscriber and creates its own SplitOrderManager.
 * doAddSupplierData passes the map to addSupplierData inside a ProgressSubscriber. A ResultBean
 * goes to the view's addSupplierResult, and an error is shown as a short toast.
 */
package com.syrevel.dhbyd.activitis.material.split.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.split.manager.SplitOrderManager;
import com.syrevel.dhbyd.activitis.material.split.ui.IAddSupplierView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class AddSupplierPrecenter implements IAddSupplierPrecenter {

    private SplitOrderManager orderManager;

    private IAddSupplierView supplierView;

    private Context mContext;

    public AddSupplierPrecenter(IAddSupplierView supplierView) {
        this.supplierView = supplierView;
        // The view must be able to give its context while the presenter is being built, because
        // the context is read here once and reused for every request.
        this.mContext = supplierView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new SplitOrderManager();
    }

    @Override
    public void doAddSupplierData(Map<String, Object> map) {
        orderManager.addSupplierData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (supplierView != null)
                    supplierView.addSupplierResult(resultBean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Failures only show a toast; the view gets no callback, so it cannot react to a
                // failed add.
                GlobalUtils.shortToast(errorMsg);
            }
        }, mContext, true));
    }
}
