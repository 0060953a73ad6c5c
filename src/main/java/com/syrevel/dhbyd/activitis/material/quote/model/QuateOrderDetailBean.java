/*
 * Quote order detail: header fields plus a list of detail lines. In each line, the old and current
 * prices are read-only doubles, and the proposed price, tax and dates are writable strings.
 */
package com.syrevel.dhbyd.activitis.material.quote.model;

import java.util.List;

public class QuateOrderDetailBean {
    private String code;
    private String supplierName;
    private String status;
    private String statusDesc;
    private String applyTime;
    private List<DetailsBean> details;

    public String getCode() {
        return code;
    }

    public String getSupplierName() {
        return supplierName;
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

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Detail line. price and taxRate are doubles set by deserialization, while thisPrice and
     * thisTaxRate hold editable string input.
     */
    public static class DetailsBean {
        private int id;
        private String materialName;
        private String specifications;
        private String unit;
        private String regionName;
        private double oldPrice;
        private double oldTaxRate;
        private double price;
        private double taxRate;
        /**
         * These string fields and the two date strings are the only mutable fields in the detail
         * line; all the numeric fields are read-only.
         */
        private String thisPrice;
        private String thisTaxRate;
        private String startDateStr;
        private String endDateStr;

        public int getId() {
            return id;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getUnit() {
            return unit;
        }

        public String getRegionName() {
            return regionName;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public double getOldTaxRate() {
            return oldTaxRate;
        }

        public double getPrice() {
            return price;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public String getThisPrice() {
            return thisPrice;
        }

        public void setThisPrice(String thisPrice) {
            this.thisPrice = thisPrice;
        }

        public String getThisTaxRate() {
            return thisTaxRate;
        }

        public void setThisTaxRate(String thisTaxRate) {
            this.thisTaxRate = thisTaxRate;
        }

        public String getStartDateStr() {
            return startDateStr;
        }

        public void setStartDateStr(String startDateStr) {
            this.startDateStr = startDateStr;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }
    }
}
