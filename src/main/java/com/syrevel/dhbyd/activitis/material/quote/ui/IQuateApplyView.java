/*
 * Callbacks the apply presenter uses to hand the loaded apply data and the submit result to the
 * screen.
 */
package com.syrevel.dhbyd.activitis.material.quote.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IQuateApplyView extends IBaseView {

    void onLoadQuateApplyResult(ResultBean resultBean);

    void onSubmitQuateResult(ResultBean resultBean);

}
