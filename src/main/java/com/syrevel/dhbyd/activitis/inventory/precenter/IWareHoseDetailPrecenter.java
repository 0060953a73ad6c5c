/*
 * Contract for loading one warehousing record's details; WareHoseDetailPrecenter implements it.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import java.util.Map;

public interface IWareHoseDetailPrecenter {
    void doLoadWareHoseDetailData(Map<String, Object> map);
}
