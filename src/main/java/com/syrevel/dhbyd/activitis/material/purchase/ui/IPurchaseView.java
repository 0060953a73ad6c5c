/*
 * Receives the purchase screen's material list, material search and template responses, each as a
 * raw ResultBean.
 */
package com.syrevel.dhbyd.activitis.material.purchase.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IPurchaseView extends IBaseView {
    void onLoadMaterialsResult(ResultBean resultBean);

    void onSearchMaterialsResult(ResultBean resultBean);

    void onLoadPurchaseTemplateResult(ResultBean resultBean);
}
