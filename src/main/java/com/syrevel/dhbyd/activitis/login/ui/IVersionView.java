/*
 * Receives the version-check ResultBean, or null when the request failed.
 */
package com.syrevel.dhbyd.activitis.login.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IVersionView extends IBaseView{
    public void onLoadVersionInfo(ResultBean result);
}
