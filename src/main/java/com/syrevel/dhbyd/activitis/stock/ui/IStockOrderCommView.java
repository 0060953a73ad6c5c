/*
 * Callbacks shared by stock order screens, one for each order action (apply, cancel and remove),
 * each delivering the resulting ResultBean.
 */
package com.syrevel.dhbyd.activitis.stock.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IStockOrderCommView extends IBaseView {

    void onApplyOrderResult(ResultBean bean);
    void onCancelOrderResult(ResultBean bean);
    void onRemoveOrderResult(ResultBean bean);
}
