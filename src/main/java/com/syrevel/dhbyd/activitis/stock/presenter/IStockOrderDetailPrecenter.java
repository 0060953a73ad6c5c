package com.syrevel.dhbyd.activitis.stock.presenter;

import java.util.Map;

/**
 * Loads the detail of one stock order from the given parameters.
 */
public interface IStockOrderDetailPrecenter {
    void doLoadStockOrderDetailData(Map<String,Object> map);
}
