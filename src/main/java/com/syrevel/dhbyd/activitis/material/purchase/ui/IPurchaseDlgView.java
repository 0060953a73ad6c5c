/*
 * Receives the purchase dialog's house, date and store responses as raw ResultBean objects, on top
 * of IBaseView's members.
 */
package com.syrevel.dhbyd.activitis.material.purchase.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IPurchaseDlgView extends IBaseView {
    void onLoadPurchaseHouseResult(ResultBean resultBean);

    void onLoadPurchaseDateResult(ResultBean resultBean);

    void onLoadPurchaseStoreResult(ResultBean resultBean);
}
