/*
 * Serializable return-order header: customer, stall, times, status, total, image list,
 * ReturnMaterialsBean lines, and up to two OrderBean.OperationBean actions. Every field is read
 * through a getter only, and lists are returned as stored rather than copied.
 */
package com.syrevel.dhbyd.activitis.returns.model;

import com.syrevel.dhbyd.activitis.order.model.OrderBean;

import java.io.Serializable;
import java.util.List;

public class ReturnOrderBean implements Serializable {
    private int id;
    private String code;
    private String customerName;
    private String stallName;
    private String orderTime;
    private String orderRemark;
    private String status;
    private String statusDesc;
    private double totalAmount;
    /**
     * Null when the data carries no images, so callers must check before iterating.
     */
    private List<String> imgs;
    private List<ReturnMaterialsBean> details;
    /**
     * Reuses OrderBean's name-and-url type instead of declaring its own.
     */
    private OrderBean.OperationBean operation;
    private OrderBean.OperationBean operation1;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStallName() {
        return stallName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<ReturnMaterialsBean> getDetails() {
        return details;
    }

    public OrderBean.OperationBean getOperation() {
        return operation;
    }

    public OrderBean.OperationBean getOperation1() {
        return operation1;
    }
}
