/*
 * Declares six map-driven requests for the goods sorting list, including a lookup by code; all
 * return void.
 */
package com.syrevel.dhbyd.activitis.sortgoods.precenter;

import java.util.Map;

public interface IGoodsListPrecenter {
    void doLoadGoodsListData(Map<String, Object> map);
    void doLoadConfirm(Map<String, Object> map);

    void doLoadSupplyStatusTypes(Map<String, Object> map);

    void doLoadSupplySave(Map<String, Object> map);

    void doConfirmPacking(Map<String, Object> map);

    void doGetGoodsByCode(Map<String, Object> map);

}
