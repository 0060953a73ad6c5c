/*
 * Callbacks that receive the ResultBean of an apply, cancel or remove action on a picking record.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOperatePickingView extends IBaseView {
    void pickingApplyResult(ResultBean data);

    void pickingCancelResult(ResultBean data);

    void pickingRemoveResult(ResultBean data);
}
