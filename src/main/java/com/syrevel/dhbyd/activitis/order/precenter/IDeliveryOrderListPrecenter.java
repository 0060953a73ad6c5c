/*
 * Five delivery-list requests. Each takes a parameter map and returns nothing; results arrive
 * through view callbacks.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IDeliveryOrderListPrecenter {
    void doLoadDeliveryOrderListData(Map<String, Object> map);

    void selectSuppliers(Map<String, Object> map);

    void selectCustomers(Map<String, Object> map);

    void getCustomers(Map<String, Object> map);

    void doLoadDeliveryOrderStatusData(Map<String, Object> map);
}
