/*
 * Declares the four callbacks SelectPrecenter invokes on success, one per request: units, markup
 * type and value, the not-added sale scheme query, and minimum and maximum order quantities.
 * SelectPrecenter never calls them on failure.
 */
package com.syrevel.dhbyd.activitis.goods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface ISelectListView extends IBaseView {

    /**
     * 查询单位
     *
     * @param resultBean
     */
    void onLoadSelectUnitsResult(ResultBean resultBean);

    /**
     * 加价方式、加价值
     *
     * @param resultBean
     */
    void onLoadMarkupTypeAndValueResult(ResultBean resultBean);

    /**
     * 查询已与物料关联的单位信息
     *
     * @param resultBean
     */
    void onLoadSelectNotAddSaleSchemeResult(ResultBean resultBean);

    /**
     * 查询最小和最大定货批量
     */
    void onLoadSelectMinAndMaxCountResult(ResultBean resultBean);
}
