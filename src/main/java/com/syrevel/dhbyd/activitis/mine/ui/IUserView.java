/*
 * Callbacks for the user-info and logout requests; UserPrecenter passes null to either one when
 * its request fails.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IUserView extends IBaseView {
    void onLoadUserInfo(ResultBean resultBean);

    void onLogoutResult(ResultBean resultBean);
}
