/*
 * Two callbacks that pass a ResultBean to a delivery order detail screen, one for the first load
 * and one for a reload.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IDeliveryOrderDetailView extends IBaseView {

    void onLoadDeliveryOrderDetailData( ResultBean resultBean);

    void onReloadDeliveryOrderDetailData( ResultBean resultBean);

}
