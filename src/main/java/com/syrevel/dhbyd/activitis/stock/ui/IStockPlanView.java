/*
 * Callbacks for a stock plan screen that receive the plan, house and store results as ResultBean
 * objects, with onLoadStockHouseResultNew as a second house callback.
 */
package com.syrevel.dhbyd.activitis.stock.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IStockPlanView extends IBaseView {

    void onLoadStockPlanResult(ResultBean bean);
    void onLoadStockHouseResult(ResultBean bean);
    void onLoadStockHouseResultNew(ResultBean bean);
    void onLoadStockStoreResult(ResultBean bean);
}
