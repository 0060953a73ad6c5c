/*
 * Single callback that hands the ResultBean of an order's materials load to the implementing
 * screen.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOrderMaterialsView extends IBaseView {

    void onLoadOrderMaterialsResult(ResultBean bean);

}
