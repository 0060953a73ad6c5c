/*
 * Contract for loading one warehouse record's details from a parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IWareHouseDetailPrecenter {
    void doLoadWarehouseDetailData(Map<String, Object> map);
}
