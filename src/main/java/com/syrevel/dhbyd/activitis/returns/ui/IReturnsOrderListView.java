package com.syrevel.dhbyd.activitis.returns.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 退货申请单列表页面view
 */
public interface IReturnsOrderListView extends IBaseView {

    /**
     *  获取退货申请单列表url
     * @param result
     */
    void onLoadReturnsOrderListResult(ResultBean result);

    /**
     * 获取退货申请单状态
     * @param returnOrderStatusResult
     */
    void onLoadReturnsOrderStatusResult(ResultBean returnOrderStatusResult);
}
