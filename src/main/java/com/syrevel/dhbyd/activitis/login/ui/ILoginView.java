/*
 * View callbacks for the login screen; each receives the raw ResultBean, or null when the request
 * failed.
 */
package com.syrevel.dhbyd.activitis.login.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface ILoginView extends IBaseView {
    public void onLoadMerchantResult(ResultBean bean);
    public void onLoginResult(ResultBean bean);

}
