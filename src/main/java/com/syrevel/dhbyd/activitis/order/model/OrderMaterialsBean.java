/*
 * Carries one order line's material identity, quantities, price, remark and reminder flag, and
 * implements Serializable so whole instances can be passed through Java serialization. Most
 * members are plain field accessors, and only getEditCount has logic. That method fills the
 * editable quantity lazily from the received count, or from the supply count when nothing has been
 * received. It stores that choice, so later reads return it unchanged. Quantities come both as
 * String counts and as float counts in the counting unit.
 */
package com.syrevel.dhbyd.activitis.order.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OrderMaterialsBean implements Serializable {
    private int id;
    private int materialId;
    private String materialUnit;
    private String materialName;
    private String materialCode;
    private String materialSpecifications;
    private String materialType;
    /**
     * The float counts hold values such as 0.1 only approximately, so keep that in mind before
     * comparing or adding them.
     */
    private float orderCount;
    private String countingUnit;//最小单位
    private float countingUnitOrderCount;//订单数量
    private String countingUnitControl;//计量单位
    private float countingUnitSupplyCount;//供货数量
    private float countingUnitReceiveCount;//收货数量
    /**
     * receiveCount and supplyCount are Strings, and getEditCount tests them with
     * TextUtils.isEmpty, so null and "" both count as absent.
     */
    private String receiveCount;
    private float count;
    private String supplyCount;
    private String remark;
    private String intelligentStock;
    private String surplusQuantity;
    /**
     * The two ...Red strings are only stored and returned, and nothing in this class reads them.
     */
    private String receiveCountRed;

    private String supplyCountRed;

    //未保存的修改数量
    private String oldEditCount;
    public String getSupplyCountRed() {
        return supplyCountRed;
    }
    public void setSupplyCountRed(String supplyCountRed) {
        this.supplyCountRed = supplyCountRed;
    }

    public String getReceiveCountRed() {
        return receiveCountRed;
    }
    public void setReceiveCountRed(String receiveCountRed) {
        this.receiveCountRed = receiveCountRed;
    }
    /**
     * 0不需要提醒，1-需要提示
     */
    private int receiptDisRemind;

    public int getReceiptDisRemind() {
        return receiptDisRemind;
    }

    public void setReceiptDisRemind(int receiptDisRemind) {
        this.receiptDisRemind = receiptDisRemind;
    }

    /**
     * The field is named detailSub while its accessors say DetailSubs, and the list is stored and
     * returned as the same reference, so edits to it change this bean.
     */
    private List<DetailSubsBean> detailSub;

    public List<DetailSubsBean> getDetailSubs() {
        return detailSub;
    }

    public void setDetailSubs(List<DetailSubsBean> detailSubs) {
        this.detailSub = detailSubs;
    }

    public String getOldEditCount() {
        return oldEditCount;
    }

    public void setOldEditCount(String oldEditCount) {
        this.oldEditCount = oldEditCount;
    }


    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * 商品价格
     */
    private double price;
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public float getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(float orderCount) {
        this.orderCount = orderCount;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public String getIntelligentStock() {
        return intelligentStock;
    }

    public void setIntelligentStock(String intelligentStock) {
        this.intelligentStock = intelligentStock;
    }

    public String getSurplusQuantity() {
        return surplusQuantity;
    }

    public void setSurplusQuantity(String surplusQuantity) {
        this.surplusQuantity = surplusQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public String getSupplyCount() {
        return supplyCount;
    }

    public void setSupplyCount(String supplyCount) {
        this.supplyCount = supplyCount;
    }

    public String getCountingUnitControl() {
        return countingUnitControl;
    }

    public void setCountingUnitControl(String countingUnitControl) {
        this.countingUnitControl = countingUnitControl;
    }

    public float getCountingUnitOrderCount() {
        return countingUnitOrderCount;
    }

    public void setCountingUnitOrderCount(float countingUnitOrderCount) {
        this.countingUnitOrderCount = countingUnitOrderCount;
    }

    public String getCountingUnit() {
        return countingUnit;
    }

    public void setCountingUnit(String countingUnit) {
        this.countingUnit = countingUnit;
    }

    public float getCountingUnitSupplyCount() {
        return countingUnitSupplyCount;
    }

    public void setCountingUnitSupplyCount(float countingUnitSupplyCount) {
        this.countingUnitSupplyCount = countingUnitSupplyCount;
    }

    public float getCountingUnitReceiveCount() {
        return countingUnitReceiveCount;
    }

    public void setCountingUnitReceiveCount(float countingUnitReceiveCount) {
        this.countingUnitReceiveCount = countingUnitReceiveCount;
    }

    /**
     * A null or empty value means no quantity has been chosen yet, and getEditCount recomputes it
     * on the next read.
     */
    private String editCount;

    /**
     * Returns the cached value if it is non-empty, otherwise picks receiveCount if that is
     * non-empty, else supplyCount, and writes the pick back. For example, with receiveCount null
     * and supplyCount "5", it returns and caches "5", and a later setReceiveCount("3") leaves it
     * at "5". If both counts are empty, the stored value stays empty and the next call tries
     * again.
     */
    public String getEditCount() {
        if (!TextUtils.isEmpty(editCount)) {
            return editCount;
        }
        if(TextUtils.isEmpty(this.receiveCount)){
            this.editCount=this.supplyCount;
        }else{
            this.editCount=this.receiveCount;
        }
        return editCount;
    }

    /**
     * Passing null or "" clears the cache, so the next getEditCount recomputes from receiveCount
     * and supplyCount.
     */
    public void setEditCount(String editCount) {
        this.editCount = editCount;
    }
}
