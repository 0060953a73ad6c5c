/*
 * Contract for a warehousing screen's requests: supplier, warehouse, department and store lookups
 * plus warehousing submission, each taking a parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IWareHosePrecenter {
    void selectSupplier(Map<String, Object> map);

    void selectWarehouse(Map<String, Object> map);

    void selectDepartment(Map<String, Object> map);

    void submitWarehousingData(Map<String, Object> map);

    void getStores(Map<String, Object> map);
}
