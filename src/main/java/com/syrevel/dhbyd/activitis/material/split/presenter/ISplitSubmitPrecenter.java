/*
 * Contract for the split submit screen's requests: suppliers, supplier prices and the final
 * submit; SplitSubmitPrecenter implements all three.
 */
package com.syrevel.dhbyd.activitis.material.split.presenter;

import java.util.Map;

public interface ISplitSubmitPrecenter {
    // 获取供应商
    void doLoadSupplierData(Map<String, Object> map);

    // 获取供应商 价格
    void doLoadSupplierPriceData(Map<String, Object> map);
    //提交 数据
    void submitSplitData(Map<String, Object> map);

}
