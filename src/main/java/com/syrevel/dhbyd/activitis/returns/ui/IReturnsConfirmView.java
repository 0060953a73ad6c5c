package com.syrevel.dhbyd.activitis.returns.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 退货确认view
 */
public interface IReturnsConfirmView extends IBaseView {

    /**
     * 退货结果
     * @param confirmResult
     */
    void onConfirmReturnsResult(ResultBean confirmResult);
}
