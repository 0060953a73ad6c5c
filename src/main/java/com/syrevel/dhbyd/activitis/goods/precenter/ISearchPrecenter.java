/*
 * Declares the single request that fetches the material type tree for filtering.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import java.util.Map;

public interface ISearchPrecenter {
    /**
     * 物料列表顶部筛选栏,获取物料类型
     *
     * @param map
     */
    void doSelectMaterialTypesTree(Map<String, Object> map);
}
