/*
 * Contract for loading the list of quote orders from a parameter map.
 */
package com.syrevel.dhbyd.activitis.material.quote.presenter;

import java.util.Map;

public interface IQuateOrderPrecenter {

    void doLoadQuateOrderData(Map<String,Object> params);

}
