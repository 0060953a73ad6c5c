package com.syrevel.dhbyd.activitis.stock.presenter;

import java.util.Map;

/**
 * Plan, house, store and newer house loads for the plan screen.
 */
public interface IStockPlanPrecenter {
    void doLoadStockPlanData(Map<String,Object> map);
    void doLoadStockHouseData(Map<String,Object> map);
    void doLoadStockStoreData(Map<String,Object> map);
    void doLoadStockHouseDataNew(Map<String,Object> map);
}
