package com.syrevel.dhbyd.activitis.returns.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 退货申请单详细页面view
 */
public interface IBaseReturnsOrderView extends IBaseView {
    /**
     * 撤销退货
     * @param result
     */
    void onCancelReturnOrderResult(ResultBean result);

}
