package com.syrevel.dhbyd.activitis.goods.precenter;

import java.util.Map;

/**
 * Methods pair by name with IGoodListView callbacks, except that
 * doSelectNotSupplierDetailByMaterialId pairs with onLoadSelectNotSupplierDetailResult.
 */
public interface IGoodsPrecenter {
    /**
     * 物料列表
     *
     * @param map
     */
    void doGetGoodsList(Map<String, Object> map);

    /**
     * 销售方案
     *
     * @param map
     */
    void doGetGoodsPlanList(Map<String, Object> map);

    /**
     * 物料详情(供应商信息)
     *
     * @param map
     */
    void doGetGoodsDetailList(Map<String, Object> map);

    /**
     * 获取地区信息
     * @param map
     */
    void doSelectRegions(Map<String, Object> map);

    /**
     * 查询未与物料关联的供应商信息列表
     * @param map
     */
    void doSelectNotSupplierDetailByMaterialId(Map<String,Object> map);
}
