/*
 * Contract for starting the home data load with a parameter map.
 */
package com.syrevel.dhbyd.activitis.home.presenter;

import java.util.Map;

public interface IHomePrecenter {
    void doLoadHomeData(Map<String ,Object> map);
}
