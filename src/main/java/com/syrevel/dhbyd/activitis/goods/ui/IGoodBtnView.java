/*
 * Declares three ResultBean callbacks for the material add button, the query of suppliers not yet
 * added, and adding supplier information on the sale-scheme detail screen.
 */
package com.syrevel.dhbyd.activitis.goods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IGoodBtnView extends IBaseView {
    /**
     * 添加物料按钮
     *
     * @param result
     */
    void onLoadMaterialAddBtnResult(ResultBean result);

    /**
     * 查询所没有添加过的供应商信息
     */
    void onLoadSupplierDetailAddBtnResult(ResultBean resultBean);

    /**
     * 添加供应商信息(销售方案详情界面)
     */
    void onLoadSaleSchemeDetailAddBtnResult(ResultBean bean);

}
