/*
 * Contract for loading the status tabs and the list of return and material-return orders.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import java.util.Map;

public interface IReturnsOrderListPrecenter {


    /**
     * 加载退货、退材料 状态数据
     */
    void doLoadReturnsOrderStatusResult(Map<String, Object> params);

    /**
     * 加载退货、退材料 列表数据
     */
    void doLoadReturnsOrderListResult(Map<String, Object> params);
}
