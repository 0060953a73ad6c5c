/*
 * Callbacks that receive the ResultBean of an apply, cancel or remove action on a stock-in record.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOperateWareHouseView extends IBaseView {
    void wareHouseApplyResult(ResultBean data);

    void wareHouseCancelResult(ResultBean data);

    void wareHouseRemoveResult(ResultBean data);
}
