package com.syrevel.dhbyd.activitis.material.quote.model;

public class QuateOrderBean {
    private int id;
    private String code;
    private String supplierName;
    private String statusDesc;
    private String applyTime;
    private OperationBean operation;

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

    public OperationBean getOperation() {
        return operation;
    }

    public static class OperationBean {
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
