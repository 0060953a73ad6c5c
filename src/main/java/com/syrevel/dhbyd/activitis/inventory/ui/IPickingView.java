/*
 * Callbacks through which the picking form receives ResultBeans for its store, warehouse and
 * department lookups, for the added-item return and for submission.
 */
package com.syrevel.dhbyd.activitis.inventory.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 领货
 */

public interface IPickingView extends IBaseView {


    void getStoresResult(ResultBean data);  //获取仓库部门

    void selectWarehouseResult(ResultBean data); //选择仓库

    void selectDepartmentResult(ResultBean data); //选择部门

    void onAddPickBackResult(ResultBean data); //领货添加返回

    void onSubmitPickingResult(ResultBean data); //领货提交
}
