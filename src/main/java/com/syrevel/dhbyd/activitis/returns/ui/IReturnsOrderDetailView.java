package com.syrevel.dhbyd.activitis.returns.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 退货申请单信息详细界面view
 */
public interface IReturnsOrderDetailView extends IBaseView {

    /**
     * 获取退货申请单信息url结果
     * @param result
     */
    void onLoadReturnsOrderDetailResult(ResultBean result);

    /**
     * 组织用户确认退货类型
     * @param confirmReturnOrderResult
     */
    void orgApplyReturnsOrderResult(ResultBean confirmReturnOrderResult);

    /**
     * 客户用户确认退货类型
     * @param customerApplyReturnsOrderResult
     */
    void customerApplyReturnsOrderResult(ResultBean customerApplyReturnsOrderResult);
}
