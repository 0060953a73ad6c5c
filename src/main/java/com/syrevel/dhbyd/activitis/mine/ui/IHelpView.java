/*
 * View callback that receives the help-center outcome as a ResultBean, on top of the IBaseView
 * contract.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IHelpView extends IBaseView {
    void onHelpCenterResult(ResultBean resultBean);
}
