/*
 * Seven delivery-stage actions. Each takes a request map and returns nothing, so results come back
 * only through the view.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IConfirmDeliveryPrecenter {

    void doWarehouseConfirm(Map<String, Object> map);

    void doWarehouseDelivery(Map<String, Object> map);

    void doConfirmDelivery(Map<String, Object> map);

    void doOrderDelay(Map<String, Object> map);

    void doBatchConfirm(Map<String, Object> map);

    void doBatchDelivery(Map<String, Object> map);

    void doCustomerBatchReceive(Map<String, Object> map);
}
