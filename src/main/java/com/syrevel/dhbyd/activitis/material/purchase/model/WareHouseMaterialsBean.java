/*
 * Data holder for one material as stored in a warehouse, with id, names, codes, specifications,
 * price figures, several unit strings and two flags. Each getter and setter reads or writes its
 * field directly. Many fields are public, so direct field access and accessors interchange. The
 * class shares many field names with MaterialsBean, but not all its types, and it has no quantity,
 * stock or image fields.
 */
package com.syrevel.dhbyd.activitis.material.purchase.model;

public class WareHouseMaterialsBean {

    /**
     * A long id; materialId further down is a separate int with its own accessors.
     */
    private long id;//物料id
    private String materialName;//物料名称
    private String materialCode;//物料编号

    /**
     * Public, and also exposed through getCountingUnit and setCountingUnit.
     */
    public String countingUnit;//计量单位名称

    private String modifyPriceStatus;
    public String batchControl;

    /**
     * Defaults to 0.0 until set; priceSaleLastEntry has no explicit default and starts at 0.0 as a
     * double field.
     */
    public double taxRate = 0.0;
    public double priceSaleLastEntry;
    public String specifications;
    public String unit;
    /**
     * Both start false; the setters are named setModify and setUsually, without the "is" prefix.
     */
    public boolean isModify = false;
    public boolean isUsually = false;


    /**
     * Five separate unit strings with getters and setters; nothing here relates one to another or
     * checks that they agree.
     */
    public String unitBase;
    public String unitOrder;
    public String unitOrderStock;
    public String unitStock;
    public String unitStockBase;

    /**
     * A double here, while MaterialsBean keeps priceSale as a float; copying between the two may
     * lose precision.
     */
    public double priceSale;


    public String getModifyPriceStatus() {
        return modifyPriceStatus;
    }

    public void setModifyPriceStatus(String modifyPriceStatus) {
        this.modifyPriceStatus = modifyPriceStatus;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCountingUnit() {
        return countingUnit;
    }

    public void setCountingUnit(String countingUnit) {
        this.countingUnit = countingUnit;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    /**
     * An int, so it cannot hold every value that the long id can.
     */
    private int materialId;
    private String pinyin;//拼音


    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Separate from the public specifications field; each has its own getter and setter.
     */
    private String materialSpecifications;//物料规格

    private String materialTypeName;//物料种类名称


    public String getMaterialSpecifications() {
        return materialSpecifications;
    }

    public void setMaterialSpecifications(String materialSpecifications) {
        this.materialSpecifications = materialSpecifications;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public double getPriceSale() {
        return priceSale;
    }

    public void setPriceSale(double priceSale) {
        this.priceSale = priceSale;
    }

    public double getPriceSaleLastEntry() {
        return priceSaleLastEntry;
    }

    public void setPriceSaleLastEntry(double priceSaleLastEntry) {
        this.priceSaleLastEntry = priceSaleLastEntry;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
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

    public String getUnitOrderStock() {
        return unitOrderStock;
    }

    public void setUnitOrderStock(String unitOrderStock) {
        this.unitOrderStock = unitOrderStock;
    }

    public String getUnitStock() {
        return unitStock;
    }

    public void setUnitStock(String unitStock) {
        this.unitStock = unitStock;
    }

    public String getUnitStockBase() {
        return unitStockBase;
    }

    public void setUnitStockBase(String unitStockBase) {
        this.unitStockBase = unitStockBase;
    }

    public String getBatchControl() {
        return batchControl;
    }

    public void setBatchControl(String batchControl) {
        this.batchControl = batchControl;
    }

    /**
     * Public and declared next to its accessors, which only read and write the field.
     */
    public String countingUnitControl;
    public String getCountingUnitControl() {
        return countingUnitControl;
    }

    public void setCountingUnitControl(String countingUnitControl) {
        this.countingUnitControl = countingUnitControl;
    }

    public boolean isUsually() {
        return isUsually;
    }

    public void setUsually(boolean usually) {
        isUsually = usually;
    }
}
