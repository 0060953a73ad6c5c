/*
 * Callback for ReasonPrecenter. It is called only when a reason-list load succeeds.
 */
package com.syrevel.dhbyd.activitis.base.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 公用——选择评论原因
 */

public interface IReasonView extends IBaseView {
    void onLoadReasonResult(ResultBean data);
}
