/*
 * Declares the purchase dialog's four request calls, each taking its request parameters as a
 * string-keyed map.
 */
package com.syrevel.dhbyd.activitis.material.purchase.presenter;

import java.util.Map;

public interface IPurchaseDlgPrecenter {
    void doLoadPurchaseHouseData(Map<String, Object> map);

    void doLoadPurchaseHouseDataNew(Map<String, Object> map);

    void doLoadPurchaseDate(Map<String, Object> map);

    void doLoadPurchaseStoreData(Map<String, Object> map);
}
