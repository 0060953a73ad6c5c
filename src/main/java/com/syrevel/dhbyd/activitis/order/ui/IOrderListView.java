/*
 * Two ResultBean callbacks for an order list screen, one carrying the list and one carrying the
 * order statuses.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOrderListView extends IBaseView {

    void onLoadOrderListResult(ResultBean bean);

    void onLoadOrderStatusResult(ResultBean bean);
}
