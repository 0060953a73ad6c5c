/*
 * Contract for a picking screen's requests: warehouse, department and store lookups, picking
 * submission and the pick-back request, each taking a parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IPickingPrecenter {
    void selectWarehouse(Map<String, Object> map);

    void selectDepartment(Map<String, Object> map);

    void submitPickingData(Map<String, Object> map);

    void addPickBack(Map<String, Object> map);

    void getStores(Map<String, Object> map);
}
