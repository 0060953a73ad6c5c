/*
 * Two detail-loading entry points; the shown implementation reports each to its own callback.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IDeliveryOrderDetailPrecenter {
    void doLoadDeliveryOrderDetailData(Map<String, Object> map);

    void doReloadDeliveryOrderDetailData(Map<String, Object> map);

}
