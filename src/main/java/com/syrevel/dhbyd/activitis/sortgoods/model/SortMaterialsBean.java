/*
 * Holds one goods line of a delivery order as plain strings: order and detail ids, customer,
 * material, units, several counts, the receive results from the customer side and the distribution
 * side, sorting status, and pack and sticker ids. Every field is a String with a plain getter and
 * setter and no logic, so counts and times stay unparsed and any field reads null until its setter
 * runs. The class implements Serializable so whole instances can be written out and read back. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding,
 * removing or retyping a field makes older serialized copies unreadable.
 */
package com.syrevel.dhbyd.activitis.sortgoods.model;

import java.io.Serializable;

/**
 * 货物包装
 */
public class SortMaterialsBean implements Serializable {
    /**
     * Order-level and detail-level ids sit side by side, and the bean never checks that
     * orderDeliveryDetailId belongs to orderDeliveryId, so whoever fills it decides whether they
     * match.
     */
    private String orderDeliveryId;
    private String customerName;
    private String customerId;
    private String turnoverBoxId;
    private String orderDeliveryDetailId;
    /**
     * orderUnit and countingUnit are separate, so a line can carry one unit for the ordered
     * quantity and another for counting; this class does no conversion between them.
     */
    private String orderUnit;
    private String orderQuantity;
    /**
     * materialName and materialId are stored independently, so renaming a material here does not
     * touch its id and the reverse.
     */
    private String materialName;
    private String materialId;
    /**
     * supplyCount and the later count fields are independent strings that are never compared or
     * required to be numeric, so a value such as "3.5" or a blank is stored unchanged and any
     * arithmetic needs parsing first.
     */
    private String supplyCount;
    private String countingUnit;
    private String id;
    /**
     * predictReceiveTime and predictReceiveTimeStr are set separately and never derived from each
     * other here, so updating one leaves the other as it was.
     */
    private String predictReceiveTime;
    /**
     * countingUnitOrderCount sits next to orderQuantity but is not computed from it; with
     * orderQuantity "2" and a different counting unit, this field still holds whatever was set, or
     * null.
     */
    private String countingUnitOrderCount;
    private String receiveCount;
    private String customerReceiveRemark;//回复货物签收情况
    /**
     * customerReceiveImg1 holds a single image value for the customer side;
     * distributionReceiveImg1 is its counterpart, and img further down is a separate field linked
     * to neither.
     */
    private String customerReceiveImg1;
    private String customerReceiveCount;
    private String customerReceiveStatus;//货物签收状态
    private String supplierName;
    /**
     * The distribution fields mirror the customer ones (count, remark, image, status), so each
     * side's receive result can be recorded without overwriting the other side's.
     */
    private String distributionReceiveCount;
    private String distributionReceiveRemark;
    private String distributionReceiveImg1;
    private String distributionReceiveStatus;
    /**
     * type is an unconstrained string; no set of allowed values exists in this class.
     */
    private String type;
    private String img;
    /**
     * sortStatus likewise accepts any string, including null, with no check against known
     * statuses.
     */
    private String sortStatus;
    private String predictReceiveTimeStr;

    /**
     * packId and deliveryOrderStickerId are declared apart from the other fields but behave the
     * same way: plain storage with no defaults.
     */
    private String packId;
    private String deliveryOrderStickerId;

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCustomerReceiveRemark() {
        return customerReceiveRemark;
    }

    public void setCustomerReceiveRemark(String customerReceiveRemark) {
        this.customerReceiveRemark = customerReceiveRemark;
    }

    public String getCustomerReceiveImg1() {
        return customerReceiveImg1;
    }

    public void setCustomerReceiveImg1(String customerReceiveImg1) {
        this.customerReceiveImg1 = customerReceiveImg1;
    }

    public String getCustomerReceiveCount() {
        return customerReceiveCount;
    }

    public void setCustomerReceiveCount(String customerReceiveCount) {
        this.customerReceiveCount = customerReceiveCount;
    }

    public String getDistributionReceiveImg1() {
        return distributionReceiveImg1;
    }

    public void setDistributionReceiveImg1(String distributionReceiveImg1) {
        this.distributionReceiveImg1 = distributionReceiveImg1;
    }

    public String getDistributionReceiveRemark() {
        return distributionReceiveRemark;
    }

    public void setDistributionReceiveRemark(String distributionReceiveRemark) {
        this.distributionReceiveRemark = distributionReceiveRemark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCountingUnit() {
        return countingUnit;
    }

    public void setCountingUnit(String countingUnit) {
        this.countingUnit = countingUnit;
    }

    public String getCountingUnitOrderCount() {
        return countingUnitOrderCount;
    }

    public void setCountingUnitOrderCount(String countingUnitOrderCount) {
        this.countingUnitOrderCount = countingUnitOrderCount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeliveryOrderStickerId() {
        return deliveryOrderStickerId;
    }

    public void setDeliveryOrderStickerId(String deliveryOrderStickerId) {
        this.deliveryOrderStickerId = deliveryOrderStickerId;
    }

    public String getOrderDeliveryDetailId() {
        return orderDeliveryDetailId;
    }

    public void setOrderDeliveryDetailId(String orderDeliveryDetailId) {
        this.orderDeliveryDetailId = orderDeliveryDetailId;
    }

    public String getOrderDeliveryId() {
        return orderDeliveryId;
    }

    public void setOrderDeliveryId(String orderDeliveryId) {
        this.orderDeliveryId = orderDeliveryId;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getPredictReceiveTime() {
        return predictReceiveTime;
    }

    public void setPredictReceiveTime(String predictReceiveTime) {
        this.predictReceiveTime = predictReceiveTime;
    }

    /**
     * Returns the separately stored text form of the predicted receive time, not a formatting of
     * predictReceiveTime.
     */
    public String getPredictReceiveTimeStr() {
        return predictReceiveTimeStr;
    }

    public void setPredictReceiveTimeStr(String predictReceiveTimeStr) {
        this.predictReceiveTimeStr = predictReceiveTimeStr;
    }

    public String getSupplyCount() {
        return supplyCount;
    }

    public void setSupplyCount(String supplyCount) {
        this.supplyCount = supplyCount;
    }

    public String getTurnoverBoxId() {
        return turnoverBoxId;
    }

    public void setTurnoverBoxId(String turnoverBoxId) {
        this.turnoverBoxId = turnoverBoxId;
    }

    public String getId() {
        return id;
    }

    /**
     * id is an identifier in addition to orderDeliveryId and orderDeliveryDetailId; the bean
     * neither states nor checks how the three relate.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public String getCustomerReceiveStatus() {
        return customerReceiveStatus;
    }

    /**
     * Stores the status exactly as given, so passing null clears the previous value and an unknown
     * status is kept as is.
     */
    public void setCustomerReceiveStatus(String customerReceiveStatus) {
        this.customerReceiveStatus = customerReceiveStatus;
    }

    public String getDistributionReceiveStatus() {
        return distributionReceiveStatus;
    }

    public void setDistributionReceiveStatus(String distributionReceiveStatus) {
        this.distributionReceiveStatus = distributionReceiveStatus;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSortStatus() {
        return sortStatus;
    }

    public void setSortStatus(String sortStatus) {
        this.sortStatus = sortStatus;
    }

    public String getDistributionReceiveCount() {
        return distributionReceiveCount;
    }

    /**
     * Like every setter here, this overwrites the field without validation; a null or non-numeric
     * count is accepted.
     */
    public void setDistributionReceiveCount(String distributionReceiveCount) {
        this.distributionReceiveCount = distributionReceiveCount;
    }
}
