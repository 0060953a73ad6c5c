/*
 * Contract for remove, cancel and apply actions on a warehousing record, each driven by a
 * parameter map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IOperateWareHousePrecenter {
    void wareHouseRemoveData(Map<String, Object> map);

    void wareHouseCancelData(Map<String, Object> map);

    void wareHouseApplyData(Map<String, Object> map);
}
