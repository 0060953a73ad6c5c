/*
 * A single callback that delivers a picking record's loaded detail as a ResultBean.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IPickingDetailView extends IBaseView {
    void onLoadPickingDetailResult(ResultBean data);
}
