/*
 * Single callback that hands the ResultBean of a ReceivingOneConvert submission to the
 * implementing screen.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IReceivingOneConvertView extends IBaseView {
    void onSubmitReceivingOneConvertResult(ResultBean bean);
}
