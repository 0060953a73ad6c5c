/*
 * Declares five ResultBean callbacks for the material list, the sale plan list, the supplier
 * detail list, regions, and suppliers not yet linked to a material, paralleling IGoodsPrecenter.
 */
package com.syrevel.dhbyd.activitis.goods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IGoodListView extends IBaseView {
    void onLoadGoodsListResult(ResultBean result);

    void onLoadGoodsPlanListResult(ResultBean result);

    void onLoadGoodsDetailListResult(ResultBean result);


    void onLoadRegionsResult(ResultBean result);

    /**
     * 查询未与物料关联的供应商信息列表
     * @param result
     */
    void onLoadSelectNotSupplierDetailResult(ResultBean result);
}
