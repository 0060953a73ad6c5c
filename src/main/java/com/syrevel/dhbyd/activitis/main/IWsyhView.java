/*
 * View contract whose onLoadWsyhInfo is handed the loaded ResultBean.
 */
package com.syrevel.dhbyd.activitis.main;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IWsyhView extends IBaseView {

    void onLoadWsyhInfo(ResultBean result);
}
