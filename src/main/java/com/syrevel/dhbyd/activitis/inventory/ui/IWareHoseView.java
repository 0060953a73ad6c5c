/*
 * Callbacks WareHosePrecenter uses to deliver each reply as a raw ResultBean; it calls them only
 * on success and shows errors as toasts instead.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 入库单接口
 */

public interface IWareHoseView extends IBaseView {
    void getStoresResult(ResultBean data);  //获取仓库部门

    /**
     * WareHosePrecenter calls this with the selectStalls reply, just as it calls
     * selectDepartmentResult.
     */
    void selectWarehouseResult(ResultBean data); //选择仓库

    void selectDepartmentResult(ResultBean data); //选择部门

    void onSelectSupplierResult(ResultBean data);  //选择供应商

    void onSubmitWarehousingResult(ResultBean data);  //提交
}
