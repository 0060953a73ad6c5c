package com.syrevel.dhbyd.activitis.stock.presenter;

import java.util.Map;

/**
 * Applies a stock order using the request parameters in the map.
 */
public interface IStockOrderApplyPrecenter {
    void doApplyStockOrderData(Map<String,Object> map);
}
