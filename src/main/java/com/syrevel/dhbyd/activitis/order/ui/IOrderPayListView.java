/*
 * Two ResultBean callbacks for an order payment list: one carries the list, the other the payment
 * statuses.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOrderPayListView extends IBaseView {

    void onLoadOrderPayListResult(ResultBean bean);

    void onLoadOrderPayStatusResult(ResultBean bean);

}
