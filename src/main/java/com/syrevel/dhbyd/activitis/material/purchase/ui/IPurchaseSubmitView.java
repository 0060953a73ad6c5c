/*
 * Receives the raw ResultBean of a purchase submission, on top of IBaseView's members.
 */
package com.syrevel.dhbyd.activitis.material.purchase.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IPurchaseSubmitView extends IBaseView {
    void onPurchaseSubmitResult(ResultBean resultBean);
}
