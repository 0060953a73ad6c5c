/*
 * Contract for two material-allocation requests, each taking a parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IPickingAddPrecenter {
    void allocationMaterials(Map<String, Object> map);

    void searchAllocationMaterials(Map<String, Object> map);
}
