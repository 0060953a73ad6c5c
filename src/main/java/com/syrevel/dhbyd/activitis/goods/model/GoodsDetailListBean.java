package com.syrevel.dhbyd.activitis.goods.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * Serializable, read-only price entry for one material, supplier and region, covering price, unit,
 * tax, markup and validity dates. It also implements IPickerViewData, so a list of these entries
 * can feed a picker directly.
 */
public class GoodsDetailListBean implements Serializable, IPickerViewData {
    private int id;
    private int materialId;
    private String materialCode;
    private String materialName;
    private String materialSpecifications;
    private int supplierId;
    private String supplierName;
    private int regionId;
    private String regionName;
    /**
     * Price, tax rate and markup value are kept as strings, so any arithmetic on them needs
     * parsing first.
     */
    private String price;
    private String unit;
    private String taxRate;
    private String markupType;
    private String markupTypeStr;
    private String markupValue;
    /**
     * Each date is held twice, as a raw value and a separate Str form. The getters pass both
     * through unchanged and do no conversion between them.
     */
    private String startDate;
    private String endDate;
    private String startDateStr;
    private String endDateStr;
    /**
     * Uses the OperationBean nested in GoodsDetailBean, so any change to that nested class also
     * reaches this bean.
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

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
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

    public String getMarkupValue() {
        return markupValue;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public GoodsDetailBean.OperationBean getOperation() {
        return operation;
    }

    /**
     * A picker showing several of these entries labels each row with its supplier name.
     */
    @Override
    public String getPickerViewText() {
        return supplierName;
    }
}
