/*
 * Plain data holder for one picking record: a code, start and verify times, three operation beans,
 * type and status fields each paired with a description, customer, stall and warehouse references,
 * a sale amount and the line items in details. All fields are public with no validation, so
 * missing values stay null, 0 or 0.0.
 */
package com.syrevel.dhbyd.activitis.inventory.model;

import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.activitis.stock.model.StockOrderDeatailBean;

import java.util.List;

public class PickingDetailEntity {

    public int id;
    public String code;
    public String starTime;
    public String verifyTime;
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
    /**
     * Unlike customerId and stallId, this id is a String, so compare it as text.
     */
    public String warehouseId;
    public String warehouseName;
    public String remark;
    public String status;
    public String statusDesc;
    public String falseReturnStatus;
    public String falseReturnStatusDesc;
    public double amountSale;
    public List<MaterialsBean> details;

    public String inCustomerName;
    public String verifyUserId;
}
