package com.syrevel.dhbyd.activitis.base.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * Receives the image upload result. A failure shows a toast, then calls uploadImgFailed.
 */
public interface IUploadImgView extends IBaseView {
    void uploadImgResult(ResultBean data);

    default void uploadImgFailed() {
    }
}
