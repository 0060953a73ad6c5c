/*
 * Declares three void supplier and sale-scheme detail actions, each taking a String-to-Object map,
 * so no result can come back as a return value.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import java.util.Map;

public interface IDetailPrecenter {
    /**
     * 供应商详情中修改供应商信息按钮
     *
     * @param map
     */
    void doSupplierModify(Map<String,Object> map);

    /**
     * 供应商详情中的新增供应商信息按钮
     */
    void doSupplierAdd(Map<String,Object> map);

    /**
     * 销售方案详情中的新增销售方案按钮
     *
     * @param map
     */
    void doSaleSchemeAdd(Map<String,Object> map);
}
