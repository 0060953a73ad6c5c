/*
 * Declares the single ResultBean callback for the result of changing a material's status,
 * paralleling IGoodsStautsPrecenter.
 */
package com.syrevel.dhbyd.activitis.goods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IGoodStautsView extends IBaseView {
    /**
     * 修改物料状态(返回列表通用)
     *
     * @param resultBean
     */
    void onLoadChangeMaterialStatusResult(ResultBean resultBean);
}
