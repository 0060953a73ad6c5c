/*
 * Single callback that hands the ResultBean of an order modification to the implementing screen.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOrderModifyView extends IBaseView {

    void modifyOrderResult( ResultBean bean);

}
