/*
 * Contract for withdrawing a return order from a parameter map.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import java.util.Map;

public interface IBaseReturnsOrderPrecenter {


    /**
     * 撤回退货单据
     */
    void doCancelReturnOrderData(Map<String, Object> params);

}
