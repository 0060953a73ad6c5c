/*
 * Callback through which a screen receives the ResultBean produced by applying for a stock order.
 */
package com.syrevel.dhbyd.activitis.stock.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IStockOrderApplyView extends IBaseView {

    void onApplyStockOrderResult(ResultBean bean);
}
