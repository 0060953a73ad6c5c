/*
 * Declares seven ResultBean callbacks for saving, type and unit lookups, code generation, code and
 * name uniqueness checks and material help code creation, whose names parallel
 * IGoodsAddPrecenter's seven requests.
 */
package com.syrevel.dhbyd.activitis.goods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IGoodAddView extends IBaseView {
    void onLoadSaveOrUpdateResult(ResultBean bean);

    void onLoadGetMaterialTypesResult(ResultBean bean);

    void onLoadGetMaterialUnitsResult(ResultBean bean);

    void onLoadCreateMaterialCodeResult(ResultBean bean);

    void onLoadCheckCodeUniqueResult(ResultBean bean);

    void onLoadCheckNameUniqueResult(ResultBean bean);

    void onLoadCreateMaterialHelpCodeResult(ResultBean bean);
}
