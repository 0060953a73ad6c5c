/*
 * Callbacks the edit presenter uses to deliver an order's details and the result of saving the
 * quote.
 */
package com.syrevel.dhbyd.activitis.material.quote.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IQuateEditView extends IBaseView {

    void onLoadQuateOrderDetailResult(ResultBean resultBean);

    void onSubmitQuateResult(ResultBean resultBean);

}
