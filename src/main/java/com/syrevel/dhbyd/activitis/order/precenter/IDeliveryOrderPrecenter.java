/*
 * A single supplier-confirm action that takes a request map and returns nothing.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IDeliveryOrderPrecenter {

    void doSupplierConfirm(Map<String, Object> map);
}
