/*
 * Holds one stock order's summary: id, code, stall name, status with its description, apply and
 * stock times as strings, a remark and up to three operations. The class has only getters and
 * assigns no field itself.
 */
package com.syrevel.dhbyd.activitis.stock.model;

public class StockOrderBean {
    private int id;
    private String code;
    private String stallName;
    private String status;
    private String statusDesc;
    private String applyTime;
    private String stockTime;
    private String remark;
    /**
     * The three operations reuse the name-and-url type nested in the detail class, so a summary
     * and its detail carry operations of the same shape. Any of them stays null unless set from
     * outside.
     */
    private StockOrderDeatailBean.OperationBean operation;
    private StockOrderDeatailBean.OperationBean operation1;
    private StockOrderDeatailBean.OperationBean operation2;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getStallName() {
        return stallName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getStockTime() {
        return stockTime;
    }

    public String getRemark() {
        return remark;
    }

    public StockOrderDeatailBean.OperationBean getOperation() {
        return operation;
    }

    public StockOrderDeatailBean.OperationBean getOperation1() {
        return operation1;
    }

    public StockOrderDeatailBean.OperationBean getOperation2() {
        return operation2;
    }
}
