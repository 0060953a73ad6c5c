/*
 * Receives the loaded stock-in detail; WareHouseDetailPrecenter calls it only on success.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IWareHouseDetailView extends IBaseView {
    void onLoadWareHouseDetailResult(ResultBean data);
}
