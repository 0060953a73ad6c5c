/*
 * One review action that takes its request data as a map.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderReviewPrecenter {

    void doReviewOrder(Map<String, Object> map);

}
