/*
 * Holds one goods record as a plain serializable data object. Every field is a private property
 * with a matching getter and setter, and there is no validation, no default and no derived value.
 * Three slots of the nested OperationBean type each carry a css, a name and a url string. Both the
 * outer class and the nested class implement Serializable, so a whole instance, including any
 * attached operation objects, can go through standard Java serialization.
 */
package com.syrevel.dhbyd.activitis.goods.model;

import java.io.Serializable;

/**
 * Setters store exactly the reference passed in, and getters return it as stored. A caller that
 * mutates a returned OperationBean therefore changes this object's state too.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * Numeric fields use boxed Integer, so each one is null until it is set. A caller that unboxes
     * a missing value, for example int n = getId(), throws NullPointerException.
     */
    private Integer id;
    private String imageUrl;
    private String qualityGuaranteePeriod;
    private String countingUnitControl;
    private Integer countingRate;
    private String shelfLife;
    /**
     * The three operation slots are independent fields with separate accessors. Nothing here links
     * them or requires any of them to be non-null.
     */
    private OperationBean operation;
    private OperationBean operation1;
    private OperationBean operation2;
    private String typeCode;
    private String unitBase;
    private String pinyin;
    /**
     * This name field is separate from OperationBean.name; each class keeps its own value.
     */
    private String name;
    private Integer typeId;
    private String status;
    private Integer orderNum;
    private String typeName;
    private String code;
    private String countingUnit;
    private String receiptDisRemind;
    private String unitOrder;
    private String unitStock;
    /**
     * unitStockBase and unitOrderStock are Integer values kept alongside the String unit fields.
     * The class does no conversion between them, so any arithmetic belongs to the caller, which
     * must also handle null.
     */
    private Integer unitStockBase;
    private Integer unitOrderStock;

    public String getUnitStock() {
        return unitStock;
    }

    public void setUnitStock(String unitStock) {
        this.unitStock = unitStock;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountingUnit() {
        return countingUnit;
    }

    public void setCountingUnit(String countingUnit) {
        this.countingUnit = countingUnit;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getReceiptDisRemind() {
        return receiptDisRemind;
    }

    public void setReceiptDisRemind(String receiptDisRemind) {
        this.receiptDisRemind = receiptDisRemind;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * These fields are declared after some accessors; where they sit in the class body does not
     * change how they behave.
     */
    private String specifications;
    private String batchControl;


    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getBatchControl() {
        return batchControl;
    }

    public void setBatchControl(String batchControl) {
        this.batchControl = batchControl;
    }

    public OperationBean getOperation2() {
        return operation2;
    }

    public void setOperation2(OperationBean operation2) {
        this.operation2 = operation2;
    }

    public OperationBean getOperation1() {
        return operation1;
    }

    public void setOperation1(OperationBean operation1) {
        this.operation1 = operation1;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUnitOrder() {
        return unitOrder;
    }

    public void setUnitOrder(String unitOrder) {
        this.unitOrder = unitOrder;
    }

    public String getCountingUnitControl() {
        return countingUnitControl;
    }

    public void setCountingUnitControl(String countingUnitControl) {
        this.countingUnitControl = countingUnitControl;
    }

    public Integer getCountingRate() {
        return countingRate;
    }

    public void setCountingRate(Integer countingRate) {
        this.countingRate = countingRate;
    }

    public Integer getUnitStockBase() {
        return unitStockBase;
    }

    public void setUnitStockBase(Integer unitStockBase) {
        this.unitStockBase = unitStockBase;
    }

    public Integer getUnitOrderStock() {
        return unitOrderStock;
    }

    public void setUnitOrderStock(Integer unitOrderStock) {
        this.unitOrderStock = unitOrderStock;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getUnitBase() {
        return unitBase;
    }

    public void setUnitBase(String unitBase) {
        this.unitBase = unitBase;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public OperationBean getOperation() {
        return operation;
    }

    public void setOperation(OperationBean operation) {
        this.operation = operation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQualityGuaranteePeriod() {
        return qualityGuaranteePeriod;
    }

    public void setQualityGuaranteePeriod(String qualityGuaranteePeriod) {
        this.qualityGuaranteePeriod = qualityGuaranteePeriod;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }

    /**
     * Being static nested, it holds no hidden reference to an enclosing GoodsDetailBean and can be
     * created on its own. It must stay Serializable: otherwise serializing a GoodsDetailBean with
     * any non-null operation field would throw NotSerializableException.
     */
    public static class OperationBean implements Serializable {
        /**
         * css :
         * name :
         * url :
         */

        private String css;
        /**
         * All three properties are plain Strings with no checks; an empty or null value is stored
         * and returned unchanged.
         */
        private String name;
        private String url;

        public String getCss() {
            return css;
        }

        public void setCss(String css) {
            this.css = css;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
