/*
 * Plain data holder for one warehousing record, with most of PickingDetailEntity's fields but no
 * verifyTime. It adds string times, source unit, verifier, supplier and receiving-department
 * fields. All fields are public and unchecked, so absent values stay null or 0.
 */
package com.syrevel.dhbyd.activitis.inventory.model;

import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.activitis.stock.model.StockOrderDeatailBean;

import java.util.List;

public class WareHouseDetailEntity {

    public int id;
    public String code;
    public String starTime;
    public StockOrderDeatailBean.OperationBean operation;
    public StockOrderDeatailBean.OperationBean operation1;
    public StockOrderDeatailBean.OperationBean operation2;
    public String type;
    public String typeDesc;
    public int customerId;
    public String customerName;
    public int inStallId;
    public String inStallName;
    public int stallId;
    public String stallName;
    public String warehouseId;
    public String warehouseName;
    public String remark;
    public String status;
    public String statusDesc;
    public String falseReturnStatus;
    public String falseReturnStatusDesc;
    public double amountSale;
    public List<MaterialsBean> details;

    public String entryTimeStr;//入库时间
    public String verifyTimeStr;//审核时间
    public String inCustomerName;//来源单位
    public String verifyUserId;//审核人
    public String supplierName;//供货商
    /**
     * This id and pickDeptId are Strings, unlike the int customerId and stallId, so they cannot be
     * compared numerically.
     */
    public String supplierId;//供货商

    public String pickDeptId;//领用部门
    public String pickDeptName;//领用部门
}
