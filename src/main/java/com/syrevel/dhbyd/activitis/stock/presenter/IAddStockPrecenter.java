package com.syrevel.dhbyd.activitis.stock.presenter;

import java.util.Map;

/**
 * Add-stock actions. Each one takes its request parameters as a map.
 */
public interface IAddStockPrecenter {
    void doLoadStockMaterialsData(Map<String,Object> map);
    void doSearchStockMaterialsData(Map<String,Object> map);

}
