/*
 * Uploads one file through PublicManager.doUploadImg and reports to an IUploadImgView: it passes
 * the ResultBean on success, and on error it shows a toast and then calls uploadImgFailed. The
 * progress subscriber uses the context taken from the view at construction. Unlike
 * UploadImgSignPrecenter, this presenter lets failures reach the view.
 */
package com.syrevel.dhbyd.activitis.base.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.base.manager.PublicManager;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.io.File;
import java.util.Map;

public class UploadImgPrecenter implements IUploadImgPrecenter {

    private Context mContext;
    private IUploadImgView uploadImgView;
    private PublicManager publicManager;

    /**
     * The view is dereferenced here for its context, so it must be non-null.
     */
    public UploadImgPrecenter(IUploadImgView view) {
        this.uploadImgView = view;
        this.mContext = view.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.publicManager = new PublicManager();
    }

    @Override
    public void doUploadImg(Map<String, Object> params, File file) {
        // The file goes straight to PublicManager. On error a toast appears and the view is told.
        publicManager.doUploadImg(params, file, new ProgressSubscriber(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (uploadImgView != null) {
                    uploadImgView.uploadImgResult(data);
                }

            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
                // uploadImgFailed has an empty default body in IUploadImgView, so a view that does
                // not override it sees only the toast.
                if (uploadImgView != null) {
                    uploadImgView.uploadImgFailed();
                }
            }
        }, mContext, true));
    }
}
