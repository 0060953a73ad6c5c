/*
 * Contract for the store review action on a return order.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import java.util.Map;

public interface IReturnsOrgReviewOrderPrecenter {
    void doOrgReviewOrderData(Map<String, Object> params);
}
