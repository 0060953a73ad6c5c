/*
 * Serializable, read-only sales plan for one material and customer. It carries supplier and sale
 * prices, tax rates, markup, order quantity bounds, delivery delay and stock units. It has no
 * setters or logic; values arrive through deserialization and are only read back.
 */
package com.syrevel.dhbyd.activitis.goods.model;

import java.io.Serializable;

public class GoodsPlanBean implements Serializable {
    private int id;
    private int materialId;
    private String materialCode;
    private String materialName;
    private String materialSpecifications;
    private String materialTypeName;
    private int customerId;
    private String customerName;
    /**
     * saleSchemeId is a string while customerId and supplierId are ints, so the id fields cannot
     * be compared as one type.
     */
    private String saleSchemeId;
    private String saleSchemeName;
    private int supplierId;
    private String supplierName;
    private int regionId;
    /**
     * The sale price and the supplier price are separate doubles, and each has its own tax-rate
     * string, taxRateSale and taxRate.
     */
    private double price;
    private String unit;
    private String taxRateSale;
    private double supplierPrice;
    private String taxRate;
    private String markupType;
    private String markupTypeStr;
    private double markupValue;
    /**
     * minCount and maxCount are doubles, so fractional quantity bounds are kept as they are. No
     * code here checks that min is not greater than max.
     */
    private double minCount;
    private double maxCount;
    private int deliveryDelay;
    private String unitStock;
    private int unitOrderStock;
    /**
     * Uses the same OperationBean type as GoodsDetailListBean and QuateOrderBean.
     */
    private GoodsDetailBean.OperationBean operation;

    public int getId() {
        return id;
    }

    public int getMaterialId() {
        return materialId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialSpecifications() {
        return materialSpecifications;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSaleSchemeId() {
        return saleSchemeId;
    }

    public String getSaleSchemeName() {
        return saleSchemeName;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getRegionId() {
        return regionId;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getTaxRateSale() {
        return taxRateSale;
    }

    public double getSupplierPrice() {
        return supplierPrice;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getMarkupType() {
        return markupType;
    }

    public String getMarkupTypeStr() {
        return markupTypeStr;
    }

    public double getMarkupValue() {
        return markupValue;
    }

    public double getMinCount() {
        return minCount;
    }

    public double getMaxCount() {
        return maxCount;
    }

    public int getDeliveryDelay() {
        return deliveryDelay;
    }

    public String getUnitStock() {
        return unitStock;
    }

    public int getUnitOrderStock() {
        return unitOrderStock;
    }

    public GoodsDetailBean.OperationBean getOperation() {
        return operation;
    }
}
