/*
 * Quote line for one material in one region. The previous price, tax rate and date range are
 * read-only. The new price, tax rate and date strings have setters, so edits made on screen are
 * written back into the same object.
 */
package com.syrevel.dhbyd.activitis.material.quote.model;

public class MaterialQuateBean {
    private int materialId;
    private String materialCode;
    private String materialName;
    private String pinyin;
    private String specifications;
    private String unit;
    private int regionId;
    private String regionName;
    /**
     * The old price and tax rate are doubles, while the new ones further down are strings, so
     * comparing them needs parsing.
     */
    private double oldPrice;
    private double oldTaxRate;
    private String oldStartDateStr;
    private String oldEndDateStr;
    /**
     * newStartDate and newEndDate have no setters; only startDateStr and endDateStr are writable.
     */
    private String newStartDate;
    private String newEndDate;
    /**
     * thisPrice and thisTaxRate are strings with setters, so partial input such as "12." can be
     * stored without any number check.
     */
    private String thisPrice;
    private String thisTaxRate;
    private String startDateStr;
    private String endDateStr;

    public int getMaterialId() {
        return materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getUnit() {
        return unit;
    }

    public int getRegionId() {
        return regionId;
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

    public String getOldStartDateStr() {
        return oldStartDateStr;
    }

    public String getOldEndDateStr() {
        return oldEndDateStr;
    }

    public String getNewStartDate() {
        return newStartDate;
    }

    public String getNewEndDate() {
        return newEndDate;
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
