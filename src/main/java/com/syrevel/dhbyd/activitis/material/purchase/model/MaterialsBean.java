/*
 * Data holder for one material line, with an id, names, codes, units, prices, stock figures and
 * ordered quantities. Some fields are public and others private, and every getter and setter reads
 * or writes its field directly with no checks. Writing a public field and calling its setter
 * therefore have the same effect. Only getImageUrl changes a value on the way out, turning null
 * into an empty string. Values such as totalPrice are stored as given and never derived from other
 * fields here.
 */
package com.syrevel.dhbyd.activitis.material.purchase.model;

public class MaterialsBean {
    /**
     * A long id, separate from the int materialId declared further down; each has its own
     * accessors and nothing keeps them equal.
     */
    private long id;//物料id
    private String materialName;//物料名称
    private String materialCode;//物料编号
    /**
     * Has getMaterialUnit and setMaterialUnit, which are declared much further down.
     */
    private String materialUnit;
    private String materialSpecifications;//物料规格
    private String materialType;//物料种类代码
    /**
     * Public, and also reachable through getCountingUnit and setCountingUnit, so both routes write
     * the same value.
     */
    public String countingUnit;//计量单位名称

    private String modifyPriceStatus;
    public String batchControl;
    /**
     * Stored as float, while taxRate and priceSaleLastEntry are doubles and amountSale is double;
     * mixing them in arithmetic widens to double.
     */
    public float cost;
    /**
     * Starts at 0.0, so a line whose rate is never set contributes no tax.
     */
    public double taxRate = 0.0;
    public double priceSaleLastEntry;
    public String specifications;
    public String unit;
    public float priceSale;
    public float availableQuantity;
    /**
     * Both flags start false. Their accessors are named isModify/setModify and
     * isUsually/setUsually, so the setters drop the "is" prefix.
     */
    public boolean isModify = false;
    public boolean isUsually = false;
    /**
     * Starts at 1 unless setType changes it.
     */
    public int type = 1;//类型
    /**
     * Public with no getter or setter, so it is read and written only as a field.
     */
    public float quantity;
    private String remark;

    /**
     * unitOrder has no accessors. shelfStateMark and specification are public and also have
     * getters and setters below.
     */
    public String unitOrder;
    public String shelfStateMark;
    public String specification;
    private String materialTypeName;

    /**
     * Both public Strings with no accessors, so code reaches them only as fields.
     */
    public String countingUnitControl;
    public String countingRate;

    public String getShelfStateMark() {
        return shelfStateMark;
    }

    public void setShelfStateMark(String shelfStateMark) {
        this.shelfStateMark = shelfStateMark;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public String getModifyPriceStatus() {
        return modifyPriceStatus;
    }

    public void setModifyPriceStatus(String modifyPriceStatus) {
        this.modifyPriceStatus = modifyPriceStatus;
    }

    public String getBatchControl() {
        return batchControl;
    }

    public void setBatchControl(String batchControl) {
        this.batchControl = batchControl;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getPriceSaleLastEntry() {
        return priceSaleLastEntry;
    }

    public void setPriceSaleLastEntry(double priceSaleLastEntry) {
        this.priceSaleLastEntry = priceSaleLastEntry;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getPriceSale() {
        return priceSale;
    }

    public void setPriceSale(float priceSale) {
        this.priceSale = priceSale;
    }

    public float getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(float availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public boolean isUsually() {
        return isUsually;
    }

    public void setUsually(boolean usually) {
        isUsually = usually;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getMaterialSpecifications() {
        return materialSpecifications;
    }

    public void setMaterialSpecifications(String materialSpecifications) {
        this.materialSpecifications = materialSpecifications;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    /**
     * An int, so values beyond the int range cannot be held here although the long id above can.
     */
    private int materialId;
    private String materialUnit2;
    /**
     * The second-unit figures amountSale2, count2 and surplusQuantity2 are Strings, while their
     * first-unit counterparts amountSale, count and surplusQuantity are numbers; callers must
     * parse them before any arithmetic.
     */
    private String amountSale2;
    private String count2;
    private String surplusQuantity2;//库存2单位的数量
    /**
     * maxCount and minCount are plain stored bounds; setCount does not check count against them.
     */
    private float maxCount;
    /**
     * A double, while priceSale and cost above are floats.
     */
    private double amountSale;//每单位的价格
    private String pinyin;//拼音
    private float minCount;
    private int deliveryDelay;
    private int intelligentStock;
    private float count;
    private float countingUnitOrderCount;
    /**
     * Stored as given; it is not recalculated from count and amountSale, so callers must set it
     * again when those change.
     */
    private float totalPrice;

    public String getMaterialUnit2() {
        return materialUnit2;
    }

    public void setMaterialUnit2(String materialUnit2) {
        this.materialUnit2 = materialUnit2;
    }

    public String getAmountSale2() {
        return amountSale2;
    }

    public void setAmountSale2(String amountSale2) {
        this.amountSale2 = amountSale2;
    }

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }

    public String getSurplusQuantity2() {
        return surplusQuantity2;
    }

    public void setSurplusQuantity2(String surplusQuantity2) {
        this.surplusQuantity2 = surplusQuantity2;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public float getCountingUnitOrderCount() {
        return countingUnitOrderCount;
    }

    public void setCountingUnitOrderCount(float countingUnitOrderCount) {
        this.countingUnitOrderCount = countingUnitOrderCount;
    }

    /**
     * Reads surplusQuantity, which Java allows to be declared after this method.
     */
    public float getSurplusQuantity() {
        return surplusQuantity;
    }

    public void setSurplusQuantity(float surplusQuantity) {
        this.surplusQuantity = surplusQuantity;
    }

    /**
     * A float stock figure, numeric unlike surplusQuantity2.
     */
    private float surplusQuantity;//库存数量

    public int getDeliveryDelay() {
        return deliveryDelay;
    }

    public void setDeliveryDelay(int deliveryDelay) {
        this.deliveryDelay = deliveryDelay;
    }

    public int getIntelligentStock() {
        return intelligentStock;
    }

    public void setIntelligentStock(int intelligentStock) {
        this.intelligentStock = intelligentStock;
    }

    public float getMinCount() {
        return minCount;
    }

    public void setMinCount(float minCount) {
        this.minCount = minCount;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public double getAmountSale() {
        return amountSale;
    }

    public void setAmountSale(double amountSale) {
        this.amountSale = amountSale;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    private String imageUrl;//图片地址

    public String getImageUrl() {  //网址为空时返回空串
        return imageUrl == null ? "" : imageUrl;
    }

    /**
     * Stores null as given, so the field itself can be null even though getImageUrl never returns
     * null.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
