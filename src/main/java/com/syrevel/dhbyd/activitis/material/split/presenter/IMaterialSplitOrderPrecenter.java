/*
 * Contract for loading the split order list; MaterialSplitOrderPrecenter implements it.
 */
package com.syrevel.dhbyd.activitis.material.split.presenter;

import java.util.Map;

public interface IMaterialSplitOrderPrecenter {
    //订单列表
    void doLoadOrderListData(Map<String, Object> map);
}
