/*
 * Declares the one callback that SearchPrecenter invokes with the material type tree ResultBean on
 * success.
 */
package com.syrevel.dhbyd.activitis.goods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface ISearchTypeView extends IBaseView {
    /**
     * 物料列表顶部筛选栏,获取物料类型
     *
     * @param result
     */
    void onLoadMaterialTypesTreeResult(ResultBean result);
}
