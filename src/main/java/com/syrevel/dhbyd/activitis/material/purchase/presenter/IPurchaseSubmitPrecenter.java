/*
 * Declares the single call that submits purchase data as a map.
 */
package com.syrevel.dhbyd.activitis.material.purchase.presenter;

import java.util.Map;

public interface IPurchaseSubmitPrecenter {
    void submitPurchaseData(Map<String, Object> map);
}
