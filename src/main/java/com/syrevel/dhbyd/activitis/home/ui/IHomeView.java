/*
 * Home screen view contract: receives the loaded home data as a ResultBean.
 */
package com.syrevel.dhbyd.activitis.home.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IHomeView extends IBaseView {
    void onLoadHomeData(ResultBean resultBean);
}
