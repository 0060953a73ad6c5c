/*
 * Contract for loading a picking list and its status data, each from a parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IPickingListPrecenter {
    void doLoadPickingListData(Map<String, Object> map);

    void doLoadPickingStatusData(Map<String, Object> map);
}
