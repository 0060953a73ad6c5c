package com.syrevel.dhbyd.activitis.stock.presenter;

import java.util.Map;

/**
 * Remove, cancel and apply actions on an existing stock order.
 */
public interface IStockOrderCommPrecenter {
    void doRemoveOrder(Map<String,Object> map);
    void doCancelOrder(Map<String,Object> map);
    void doApplyOrder(Map<String,Object> map);
}
