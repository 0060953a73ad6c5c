package com.syrevel.dhbyd.activitis.stock.presenter;

import java.util.Map;

/**
 * Loads the stock order list and the order status data separately.
 */
public interface IStockOrderListPrecenter {
    void doLoadStockOrderListData(Map<String,Object> map);
    void doLoadStockOrderStatusData(Map<String,Object> map);

}
