/*
 * Callbacks that WareHouseAddPrecenter calls with the material list reply, one for plain selection
 * and one for search.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IWareHouseAddView extends IBaseView {
    void selectMaterialsResult(ResultBean data);

    void searchMaterialsResult(ResultBean data);
}
