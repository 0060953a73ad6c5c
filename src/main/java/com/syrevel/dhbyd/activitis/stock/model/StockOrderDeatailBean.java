/*
 * Holds the full detail of one stock order: the summary fields, plus the ids and names of the
 * customer, stall and stocktaking scheme, and the list of counted materials. Values are read only
 * through getters, and nothing in the class assigns them.
 */
package com.syrevel.dhbyd.activitis.stock.model;

import java.util.List;

public class StockOrderDeatailBean {
    private int id;
    private String code;
    private int customerId;
    private String customerName;
    private int stallId;
    private String stallName;
    private int stocktakingSchemeId;
    private String stocktakingSchemeName;
    private String status;
    private String statusDesc;
    private String applyTime;
    private String stockTime;
    private String remark;
    private OperationBean operation;
    private OperationBean operation1;
    private OperationBean operation2;
    /**
     * Detail lines use the same material type as the material list in the stock overview bean.
     */
    private List<StockMaterialsBean> details;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getStallId() {
        return stallId;
    }

    public String getStallName() {
        return stallName;
    }

    public int getStocktakingSchemeId() {
        return stocktakingSchemeId;
    }

    public String getStocktakingSchemeName() {
        return stocktakingSchemeName;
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

    public OperationBean getOperation() {
        return operation;
    }

    public OperationBean getOperation1() {
        return operation1;
    }

    public OperationBean getOperation2() {
        return operation2;
    }

    public List<StockMaterialsBean> getDetails() {
        return details;
    }

    /**
     * A named operation with a url. The order summary bean uses this same nested class for its
     * three operation fields.
     */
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
