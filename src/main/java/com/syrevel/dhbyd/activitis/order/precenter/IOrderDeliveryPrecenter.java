/*
 * A single delivery action that takes a request map and returns nothing.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderDeliveryPrecenter {

    void doDeliveryOrderData(Map<String, Object> map);

}
