/*
 * Contract for loading a warehousing list and its status data, each from a parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IWareHouseListPrecenter {
    void doLoadWareHouseListData(Map<String, Object> map);

    void doLoadWareHouseStatusData(Map<String, Object> map);
}
