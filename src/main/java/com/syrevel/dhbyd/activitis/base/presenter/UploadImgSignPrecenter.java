/*
 * Uploads a file through the same PublicManager.doUploadImg call that UploadImgPrecenter uses, but
 * delivers the ResultBean to IUploadImgSignView.uploadImgSignResult. Errors show a toast and are
 * not passed on, so the view cannot learn that an upload failed.
 */
package com.syrevel.dhbyd.activitis.base.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.base.manager.PublicManager;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgSignView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.io.File;
import java.util.Map;

public class UploadImgSignPrecenter implements IUploadImgSignPrecenter {

    private Context mContext;
    private IUploadImgSignView uploadImgView;
    private PublicManager publicManager;

    /**
     * The view is dereferenced for its context, so it must be non-null.
     */
    public UploadImgSignPrecenter(IUploadImgSignView view) {
        this.uploadImgView = view;
        this.mContext = view.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.publicManager = new PublicManager();
    }

    @Override
    public void doUploadSignImg(Map<String, Object> params, File file) {
        publicManager.doUploadImg(params, file, new ProgressSubscriber(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (uploadImgView != null) {
                    uploadImgView.uploadImgSignResult(data);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // IUploadImgSignView has no failure callback, so this toast is the only sign of an
                // error.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
