/*
 * Single callback handing a loaded material list result to its screen as a ResultBean.
 */
package com.syrevel.dhbyd.activitis.material.split.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IMaterialsView extends IBaseView {
    void onLoadMaterialListResult(ResultBean resultBean);
}
