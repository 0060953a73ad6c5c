/*
 * Single callback through which QuateOrderPrecenter delivers the loaded quote order list to the
 * screen.
 */
package com.syrevel.dhbyd.activitis.material.quote.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IQuateOrderView extends IBaseView {

    void onLoadQuateApplyOrderResult(ResultBean resultBean);
}
