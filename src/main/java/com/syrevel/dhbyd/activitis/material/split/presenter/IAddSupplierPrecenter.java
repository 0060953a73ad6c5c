/*
 * Contract for sending an add-supplier request; AddSupplierPrecenter implements it.
 */
package com.syrevel.dhbyd.activitis.material.split.presenter;

import java.util.Map;

public interface IAddSupplierPrecenter {
    // 添加 供应商
    void doAddSupplierData(Map<String, Object> map);
}
