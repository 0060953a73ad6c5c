/*
 * A single order-modify call whose parameters travel in a map.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderModifyPrecenter {
    void modifyOrderData(Map<String, Object> maps);

}
