/*
 * Five ResultBean callbacks for a delivery order list screen: the list itself, its statuses, and
 * the customer and supplier lists offered for selection.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IDeliveryOrderListView extends IBaseView {

    void onLoadDeliveryOrderListResult(ResultBean bean);
    void onLoadDeliveryOrderStatusResult(ResultBean bean);
    void getCustomersListResult(ResultBean bean);
    void selectCustomersListResult(ResultBean bean);
    void selectSuppliersListResult(ResultBean bean);
}
