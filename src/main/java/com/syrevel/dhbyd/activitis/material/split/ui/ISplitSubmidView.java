/*
 * Callbacks for a material split submission screen, one each for the supplier lookup, the supplier
 * price lookup and the split submission results, all as ResultBeans.
 */
package com.syrevel.dhbyd.activitis.material.split.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface ISplitSubmidView extends IBaseView {
    void onLoadSupplierResult(ResultBean resultBean);

    void onLoadSupplierPriceResult(ResultBean resultBean);

    void onSubmitMaterialSplitResult(ResultBean resultBean);
}
