/*
 * Receives WareHouseListPrecenter's list and status replies, each on its own callback and only on
 * success.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IWareHouseListView extends IBaseView {
    void onLoadWareHouseListResult(ResultBean data);

    void onLoadWareHouseStatusResult(ResultBean data);
}
