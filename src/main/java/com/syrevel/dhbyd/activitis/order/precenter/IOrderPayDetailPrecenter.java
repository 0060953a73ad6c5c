/*
 * Loads order pay detail data from a parameter map and returns nothing.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderPayDetailPrecenter {

    void doLoadOrderPayDetailData(Map<String, Object> map);

}
