/*
 * Serves a scanning screen by forwarding the caller's map to ScanCodeManager for code
 * identification, turnover box refresh or moving material to another box. Each request gets a
 * ProgressSubscriber built from the view's context, and a successful ResultBean goes to the view's
 * matching callback when the view is non-null. On failure the user sees a short toast, and for
 * code identification the error id is also logged, while the view gets no callback in any failure
 * case.
 */
package com.syrevel.dhbyd.activitis.sortgoods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.sortgoods.manager.ScanCodeManager;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IScanView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;

import java.util.Map;

public class ScanPrecenter implements IScanPrecenter {
    private Context mContext;
    private IScanView scanView;
    private ScanCodeManager codeManager;

    /**
     * The context comes from the view at construction, so a null view fails here and every later
     * request reuses that one context.
     */
    public ScanPrecenter(IScanView scanView) {
        this.scanView = scanView;
        this.mContext = scanView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        codeManager = new ScanCodeManager();
    }

    @Override
    public void doLoadCodeIdentificationResult(Map<String, Object> map) {
        // The scanned data and its key must already be in the map; this method adds nothing before
        // sending it.
        codeManager.doGetCodeIdentification(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != scanView) {
                    scanView.onLoadCodeIdentificationResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                // The error id is converted to a string by concatenating it with "" and logged
                // under tag "code"; this is the only request in this class that logs its id.
                LogUtil.e("code", "" + id);
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadRefreshTurnoverBox(Map<String, Object> map) {
        // The refresh result goes to onLoadRefreshTurnoverBoxResult; any failure only toasts.
        codeManager.doRefreshTurnoverBox(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != scanView) {
                    scanView.onLoadRefreshTurnoverBoxResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadMaterialChangeBox(Map<String, Object> map) {
        // The box change request passes the map unchanged and reports success through
        // onLoadMaterialChangeBoxResult.
        codeManager.doMaterialChangeBox(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (null != scanView) {
                    scanView.onLoadMaterialChangeBoxResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }
}
