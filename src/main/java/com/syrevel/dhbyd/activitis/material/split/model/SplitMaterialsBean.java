/*
 * Material to be split across orders. It holds its total ordered quantity, a checked flag and a
 * replaceable list of per-order detail lines. Each line has its own checked flag plus editable
 * split quantity, split price and reference price.
 */
package com.syrevel.dhbyd.activitis.material.split.model;

import java.io.Serializable;
import java.util.List;

public class SplitMaterialsBean implements Serializable {
    private int materialId;
    private String materialName;
    private String materialType;
    private String unit;
    /**
     * The total quantity is a float, so large or fractional totals can lose precision.
     */
    private float orderCountTotal;
    /**
     * The material-level checked flag is separate from each detail's checked flag, and nothing
     * here keeps the two in sync.
     */
    private boolean checked;
    private List<OrderDetailsBean> orderDetails;

    public int getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getUnit() {
        return unit;
    }

    public float getOrderCountTotal() {
        return orderCountTotal;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    /**
     * Replaces the whole detail list reference; the list is not copied.
     */
    public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * One order line for the material. Its order count is fixed, and its split fields and checked
     * flag are editable.
     */
    public static class OrderDetailsBean implements Serializable {
        private int orderDeliveryDetailId;
        private String orderCode;
        private String stallName;
        private String regionName;
        private String remark;
        private float orderCount;
        /**
         * Boxed Double, so the value can be null. Unboxing it into a double while it is null
         * throws NullPointerException.
         */
        private Double referencePrice;
        /**
         * splitCount and splitPrice are strings, so text entered by the user is stored without
         * parsing or range checks.
         */
        private String splitCount;
        private String splitPrice;
        private boolean checked;

        public int getOrderDeliveryDetailId() {
            return orderDeliveryDetailId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStallName() {
            return stallName;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRemark() {
            return remark;
        }

        public float getOrderCount() {
            return orderCount;
        }

        public Double getReferencePrice() {
            return referencePrice;
        }

        public void setReferencePrice(Double referencePrice) {
            this.referencePrice = referencePrice;
        }

        public String getSplitCount() {
            return splitCount;
        }

        public void setSplitCount(String splitCount) {
            this.splitCount = splitCount;
        }

        public String getSplitPrice() {
            return splitPrice;
        }

        public void setSplitPrice(String splitPrice) {
            this.splitPrice = splitPrice;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
