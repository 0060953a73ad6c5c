/*
 * Single callback through which an implementer receives the ResultBean of a delivery-order
 * request.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOrderDeliveryView extends IBaseView {

    void deliveryOrderResult(ResultBean bean);

}
