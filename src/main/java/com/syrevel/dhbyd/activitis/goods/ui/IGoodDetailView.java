/*
 * Declares three ResultBean callbacks for material detail, sale plan detail and supplier detail
 * results, paralleling IGoodsDetailPrecenter.
 */
package com.syrevel.dhbyd.activitis.goods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IGoodDetailView extends IBaseView {
    void onLoadGoodsDetailResult(ResultBean result);

    void onLoadPlanDetailResult(ResultBean result);

    void onLoadSupplierDetailResult(ResultBean result);
}
