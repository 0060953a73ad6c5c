/*
 * Callbacks that deliver the ResultBean for a picking screen's allocation material list and for a
 * search within it.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IPickingAddView extends IBaseView {
    void allocationMaterialsResult(ResultBean data);

    void searchAllocationMaterialsResult(ResultBean data);
}
