package com.syrevel.dhbyd.activitis.goods.precenter;

import java.util.Map;

/**
 * SelectPrecenter implements this. Each success goes to the same-named ISelectListView callback,
 * for example doSelectMarkupTypeAndValue goes to onLoadMarkupTypeAndValueResult.
 */
public interface ISelectPrecenter {
    /**
     * 查询单位
     * @param map
     */
    void doSelectMaterialUnits(Map<String,Object> map);

    /**
     * 加价方式、加价值
     * @param map
     */
    void doSelectMarkupTypeAndValue(Map<String,Object> map);

    /**
     * 查询已与物料关联的单位信息
     * @param map
     */
    void doSelectNotAddSaleScheme(Map<String,Object> map);

    /**
     * 查询最小和最大定货批量
     * @param map
     */
    void doSelectMinAndMaxCount(Map<String, Object> map);
}
