/*
 * Order-detail loading contract with one void method that takes a map.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderDetailPrecenter {
    void doLoadOrderDetailData(Map<String, Object> map);

}
