/*
 * Read-only summary row of a quote order: id, code, supplier, status text, apply time and the
 * shared OperationBean.
 */
package com.syrevel.dhbyd.activitis.material.quote.model;

import com.syrevel.dhbyd.activitis.goods.model.GoodsDetailBean;

public class QuateOrderBean {
    private int id;
    private String code;
    private String supplierName;
    private String statusDesc;
    private String applyTime;
    /**
     * This is the same GoodsDetailBean.OperationBean type that the goods beans use.
     */
    private GoodsDetailBean.OperationBean operation;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public GoodsDetailBean.OperationBean getOperation() {
        return operation;
    }
}
