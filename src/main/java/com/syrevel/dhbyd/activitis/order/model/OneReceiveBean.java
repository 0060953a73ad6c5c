/*
 * Serializable received-order line for one material: its unit, a nullable supply count, a sale
 * amount, a customCount string that callers can set, and nested MaterialSubsBean rows. Each sub
 * row has fixed fields with getters only, plus five strings that can be changed after loading.
 */
package com.syrevel.dhbyd.activitis.order.model;

import java.io.Serializable;
import java.util.List;

public class OneReceiveBean implements Serializable {
    private int orderDetailId;
    private int materialId;
    private String materialName;
    private String unit;
    /**
     * This is a boxed Double, unlike the primitive amounts, so it is null when the data omits it.
     * Unboxing it into a double in that case throws NullPointerException.
     */
    private Double supplyCount;
    private double amountSaleSupply;
    /**
     * This is the only top-level field with a setter. It is a String, so any numeric use has to
     * parse it first.
     */
    private String customCount;
    /**
     * getMaterialSubs returns this list itself, so a caller's changes to it alter this bean.
     */
    private List<MaterialSubsBean> materialSubs;

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public int getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getUnit() {
        return unit;
    }

    public Double getSupplyCount() {
        return supplyCount;
    }

    public double getAmountSaleSupply() {
        return amountSaleSupply;
    }

    public String getCustomCount() {
        return customCount;
    }

    public void setCustomCount(String customCount) {
        this.customCount = customCount;
    }

    public List<MaterialSubsBean> getMaterialSubs() {
        return materialSubs;
    }

    /**
     * One sub-material row. It is nested and serializable so that it travels along with its parent
     * line.
     */
    public static class MaterialSubsBean implements Serializable {
        private int materialId;
        private String materialName;
        private String unitOrder;
        private int orderNum;
        private String myUnit;
        /**
         * materialId, materialName, unitOrder and orderNum have getters only. These five strings
         * also have setters, so they can be rewritten after the object is built.
         */
        private String myPrice;
        private String myPrice2;
        private String myCount1;
        private String myCount2;

        public int getMaterialId() {
            return materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getUnitOrder() {
            return unitOrder;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getMyUnit() {
            return myUnit;
        }

        public void setMyUnit(String myUnit) {
            this.myUnit = myUnit;
        }

        public String getMyPrice() {
            return myPrice;
        }

        public void setMyPrice(String myPrice) {
            this.myPrice = myPrice;
        }

        public String getMyPrice2() {
            return myPrice2;
        }

        public void setMyPrice2(String myPrice2) {
            this.myPrice2 = myPrice2;
        }

        public String getMyCount1() {
            return myCount1;
        }

        public void setMyCount1(String myCount1) {
            this.myCount1 = myCount1;
        }

        public String getMyCount2() {
            return myCount2;
        }

        public void setMyCount2(String myCount2) {
            this.myCount2 = myCount2;
        }
    }
}
