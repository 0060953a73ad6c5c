/*
 * Serializable order record with identity, status, times, parties, amounts, four image URLs, up to
 * three name-and-url operations, and its material lines. Some fields are public for direct access;
 * the rest are private with getters only, so those can be set only by deserialization.
 */
package com.syrevel.dhbyd.activitis.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    /**
     * These nine fields are public with no accessors, so callers read and write them directly. The
     * private fields below expose getters only.
     */
    public String customerId;
    public String stallId;
    public double amountSale;
    public String starTime;
    public String verifyTime;
    public String entryTimeStr;
    public String verifyTimeStr;
    public String falseReturnStatusDesc;
    /**
     * isChecked is a String, not a boolean, so any test must compare its text.
     */
    public String isChecked;
    private int id;
    private String code;
    private String orderType;
    private String status;
    private String statusDesc;
    private String orderTime;
    private String predictReceiveTime;
    private String orderRemark;
    private String remark;
    private String customerName;
    private String stallName;
    private String supplierName;
    private String warehouseName;
    private String pickDeptName;
    private String deliveryBoxNum;
    private double amount;
    /**
     * Each of these amounts has a double value plus a separate String companion. They are
     * independent fields, and nothing here keeps them in step.
     */
    private double amountSupplySale;
    private String amountSupplySaleRed;
    private double amountReceiveSale;
    private String amountReceiveSaleRed;
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private String imgUrl4;
    /**
     * Three optional operation slots, each holding a name and a url. A slot missing from the data
     * stays null.
     */
    private OperationBean operation;
    private OperationBean operation1;
    private OperationBean operation2;
    /**
     * getDetails returns this list as stored, so changes made by a caller affect this order.
     */
    private List<OrderMaterialsBean> details;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPredictReceiveTime() {
        return predictReceiveTime;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStallName() {
        return stallName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getPickDeptName() {
        return pickDeptName;
    }

    public String getDeliveryBoxNum() {
        return deliveryBoxNum;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountSupplySale() {
        return amountSupplySale;
    }

    public String getAmountSupplySaleRed() {
        return amountSupplySaleRed;
    }

    public double getAmountReceiveSale() {
        return amountReceiveSale;
    }

    public String getAmountReceiveSaleRed() {
        return amountReceiveSaleRed;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public String getImgUrl4() {
        return imgUrl4;
    }

    public OperationBean getOperation() {
        return operation;
    }

    public OperationBean getOperation1() {
        return operation1;
    }

    public OperationBean getOperation2() {
        return operation2;
    }

    public List<OrderMaterialsBean> getDetails() {
        return details;
    }

    /**
     * Name-and-url pair. ReturnOrderBean also uses it for its own operation fields.
     */
    public static class OperationBean implements Serializable {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
