/*
 * View side of the password change; getViewRealContext, which the presenter uses, comes from
 * IBaseView.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IPwdView extends IBaseView {
    void onModifyPwdResult(ResultBean resultBean);
}
