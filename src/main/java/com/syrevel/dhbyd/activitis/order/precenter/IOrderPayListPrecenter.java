/*
 * Payment-list and payment-status loads, both driven by parameter maps.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderPayListPrecenter {

    void doLoadOrderPayListData(Map<String, Object> map);

    void doLoadOrderPayStatusData(Map<String, Object> map);

}
