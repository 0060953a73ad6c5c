/*
 * Order-list and order-status loads, each driven by a parameter map.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderListPrecenter {
    void doLoadOrderListData(Map<String, Object> map);

    void doLoadOrderStatusData(Map<String, Object> map);

}
