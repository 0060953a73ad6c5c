package com.syrevel.dhbyd.activitis.returns.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 新增退货申请 页面view
 */
public interface IReturnsView extends IBaseView {
    /**
     * 搜索可以申请退货的物料
     * @param result
     */
    void onSearchCanApplyReturnMaterialsResult(ResultBean result);
}
