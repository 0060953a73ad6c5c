/*
 * Carries one stock material's data as plain fields with a getter and setter for each, and no
 * logic or validation. No constructor is declared, so numeric fields start at 0 and String and
 * params fields start as null until a setter or a mapper that fills fields by name sets them.
 */
package com.syrevel.dhbyd.activitis.stock.model;

public class StockMaterialsBean {

    /**
     * id is a long while materialId is an int; they are separate values with separate accessors,
     * and nothing here keeps them in step.
     */
    private long id;
    private String imageUrl;
    /**
     * Kept as text; this class applies no parsing or format to it.
     */
    private String lastInentoryTime;
    private String materialCode;
    private int materialId;
    private String materialName;
    private int materialTypeId;
    /**
     * Null unless set; ParamsBean has no fields, so it carries no values.
     */
    private ParamsBean params;
    private String pinyin;
    private double surplusCost;
    private double theoreticalQuantity;
    private String unit;
    private String unitBase;
    private String unitOrder;
    private double unitOrderStock;
    private String unitStock;
    private double unitStockBase;
    private String specifications;
    /**
     * Price is kept as a String, unlike the numeric cost and quantity fields, so it must be parsed
     * before any calculation and may be null.
     */
    private String price;
    /**
     * These two surplus quantities are Strings, while surplusQuantity below is numeric; nothing
     * here converts between them.
     */
    private String surplusQuantityUnitOrder;
    private String surplusQuantityUnitStock;

    /**
     * The only float field; it widens to double when combined with the double fields, but holds
     * only about seven significant digits.
     */
    private float surplusQuantity;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLastInentoryTime() {
        return lastInentoryTime;
    }

    public void setLastInentoryTime(String lastInentoryTime) {
        this.lastInentoryTime = lastInentoryTime;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public int getMaterialTypeId() {
        return materialTypeId;
    }

    public void setMaterialTypeId(int materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public double getSurplusCost() {
        return surplusCost;
    }

    public void setSurplusCost(double surplusCost) {
        this.surplusCost = surplusCost;
    }

    public double getTheoreticalQuantity() {
        return theoreticalQuantity;
    }

    public void setTheoreticalQuantity(double theoreticalQuantity) {
        this.theoreticalQuantity = theoreticalQuantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitBase() {
        return unitBase;
    }

    public void setUnitBase(String unitBase) {
        this.unitBase = unitBase;
    }

    public String getUnitOrder() {
        return unitOrder;
    }

    public void setUnitOrder(String unitOrder) {
        this.unitOrder = unitOrder;
    }

    public double getUnitOrderStock() {
        return unitOrderStock;
    }

    public void setUnitOrderStock(double unitOrderStock) {
        this.unitOrderStock = unitOrderStock;
    }

    public String getUnitStock() {
        return unitStock;
    }

    public void setUnitStock(String unitStock) {
        this.unitStock = unitStock;
    }

    public double getUnitStockBase() {
        return unitStockBase;
    }

    public void setUnitStockBase(double unitStockBase) {
        this.unitStockBase = unitStockBase;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getSurplusQuantity() {
        return surplusQuantity;
    }

    public void setSurplusQuantity(float surplusQuantity) {
        this.surplusQuantity = surplusQuantity;
    }

    public String getSurplusQuantityUnitOrder() {
        return surplusQuantityUnitOrder;
    }

    public void setSurplusQuantityUnitOrder(String surplusQuantityUnitOrder) {
        this.surplusQuantityUnitOrder = surplusQuantityUnitOrder;
    }

    public String getSurplusQuantityUnitStock() {
        return surplusQuantityUnitStock;
    }

    public void setSurplusQuantityUnitStock(String surplusQuantityUnitStock) {
        this.surplusQuantityUnitStock = surplusQuantityUnitStock;
    }

    /**
     * Declares no members, so any data mapped into a params object by field name is dropped.
     */
    public static class ParamsBean {

    }
}
