/*
 * One submit call that takes a parameter map and returns nothing.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IIReceivingOneConvertViewPre {

    void submitReceivingOneConverData(Map<String, Object> maps);

}
