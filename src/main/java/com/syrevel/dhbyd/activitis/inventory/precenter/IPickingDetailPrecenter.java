/*
 * Contract for loading one picking record's details from a parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IPickingDetailPrecenter {
    void doLoadPickingDetailData(Map<String, Object> map);
}
