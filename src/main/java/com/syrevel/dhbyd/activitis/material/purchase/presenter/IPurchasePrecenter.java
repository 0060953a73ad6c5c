/*
 * Declares the purchase screen's requests to load materials, search materials and load purchase
 * templates.
 */
package com.syrevel.dhbyd.activitis.material.purchase.presenter;

import java.util.Map;

public interface IPurchasePrecenter {
    void doLoadMaterialsData(Map<String, Object> map);

    void doSearchMaterialsData(Map<String, Object> map);

    void doLoadPurchaseTemplateData(Map<String, Object> map);
}
