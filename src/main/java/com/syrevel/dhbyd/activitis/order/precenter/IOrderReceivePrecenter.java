/*
 * Whole-order receive, single-material receive and its cancel, each taking a parameter map.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderReceivePrecenter {
    void doOrderReceive(Map<String, Object> map);

    void doCancelSingleMaterialsReceive(Map<String, Object> maps);

    void doSingleMaterialsReceive(Map<String, Object> map);
}
