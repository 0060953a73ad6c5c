/*
 * Contract for searching materials and selecting materials, each from a parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IWareHouseAddPrecenter {
    void searchMaterials(Map<String, Object> map);

    void selectMaterials(Map<String, Object> map);
}
