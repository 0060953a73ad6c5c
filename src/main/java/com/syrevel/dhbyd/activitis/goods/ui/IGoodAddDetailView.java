/*
 * Declares three ResultBean callbacks for supplier modify, supplier add and sale-scheme add
 * results, whose names parallel the three IDetailPrecenter actions.
 */
package com.syrevel.dhbyd.activitis.goods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IGoodAddDetailView extends IBaseView {
    /**
     * 供应商详情中修改供应商信息
     */
    void onLoadSupplierModifyResult(ResultBean result);

    /**
     * 供应商详情中的新增供应商信息按钮
     */
    void onLoadSupplierAddResult(ResultBean result);

    /**
     * 销售方案详情中的新增销售方案按钮
     */
    void onLoadSaleSchemeAddResult(ResultBean result);
}
