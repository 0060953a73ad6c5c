/*
 * Three ResultBean callbacks for receiving goods: whole-order receipt, receipt of a single
 * material, and cancelling that single-material receipt.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOrderReceiveView extends IBaseView {

    void orderReceiveResult(ResultBean bean);

    void singleMaterialsReceiveResult(ResultBean bean);

    void cancelSingleMaterialsReceiveResult(ResultBean bean);
}
