/*
 * Declares three void button actions for adding materials, suppliers and sale schemes, each taking
 * a String-to-Object map.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import java.util.Map;

public interface IGoodsBtnPrecenter {
    void doMaterialAddBtn(Map<String, Object> map);

    /**
     * 查询所没有添加过的供应商信息
     * @param map
     */
    void doSupplierDetailAddBtn(Map<String,Object> map);

    /**
     * 添加供应商信息(销售方案详情界面)
     * @param map
     */
    void doSaleSchemeDetailAddBtn(Map<String,Object> map);
}
