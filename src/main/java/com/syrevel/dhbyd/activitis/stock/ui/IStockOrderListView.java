/*
 * Callbacks for a stock order list screen: one receives the loaded order list and the other the
 * order statuses, each as a ResultBean.
 */
package com.syrevel.dhbyd.activitis.stock.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IStockOrderListView extends IBaseView {

    void onLoadStockOrderListResult(ResultBean bean);
    void onLoadStockOrderStatusResult(ResultBean bean);
}
