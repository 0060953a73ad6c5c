/*
 * Loads order materials data from a parameter map and returns nothing.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderMaterialsPrecenter {
    void doLoadOrderMaterialsData(Map<String, Object> map);

}
