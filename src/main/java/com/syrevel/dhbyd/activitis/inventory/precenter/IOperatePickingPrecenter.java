/*
 * Contract for remove, cancel and apply actions on a picking record, each driven by a parameter
 * map.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IOperatePickingPrecenter {
    void pickingRemoveData(Map<String, Object> map);

    void pickingCancelData(Map<String, Object> map);

    void pickingApplyData(Map<String, Object> map);
}
