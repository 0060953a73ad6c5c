/*
 * Single callback that hands the loaded order detail, wrapped in a ResultBean, to the implementer.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOrderDetailView extends IBaseView {

    void onLoadOrderDetailData( ResultBean bean);

}
