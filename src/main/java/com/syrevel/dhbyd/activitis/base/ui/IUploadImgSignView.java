/*
 * Receives successful upload results from UploadImgSignPrecenter. Errors never reach it.
 */
package com.syrevel.dhbyd.activitis.base.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IUploadImgSignView extends IBaseView {
    void uploadImgSignResult(ResultBean data);
}
