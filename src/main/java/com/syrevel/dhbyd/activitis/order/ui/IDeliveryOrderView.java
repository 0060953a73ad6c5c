/*
 * Single callback handing a supplier confirmation's ResultBean to the implementing screen,
 * alongside IBaseView.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IDeliveryOrderView extends IBaseView {

    void onSupplierConfirmResult(ResultBean resultBean);

}
