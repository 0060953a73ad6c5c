/*
 * Declares one void action that changes a material's status from a map.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import java.util.Map;

public interface IGoodsStautsPrecenter {
    /**
     * 修改物料状态(返回列表通用)
     * @param map
     */
    void doChangeMaterialStatus(Map<String,Object> map);
}
