package com.syrevel.dhbyd.activitis.stock.presenter;

import java.util.Map;

/**
 * Submits a stock order built from the parameters in the map.
 */
public interface IStockConfirmPrecenter {
    void doSubmitStockOrderData(Map<String,Object> map);
}
