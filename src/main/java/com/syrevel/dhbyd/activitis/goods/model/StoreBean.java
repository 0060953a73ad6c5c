/*
 * Serializable store choice that pairs a customer with a sale scheme, usable as a picker item.
 */
package com.syrevel.dhbyd.activitis.goods.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class StoreBean implements Serializable, IPickerViewData {
    /**
     * Both ids are strings here, whereas GoodsPlanBean stores customerId as an int.
     */
    private String customerId;
    private String customerName;
    private String saleSchemeId;
    private String saleSchemeName;

    public String getCustomerId() {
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

    /**
     * Picker rows show the customer name; the sale scheme fields go along with the selected
     * object.
     */
    @Override
    public String getPickerViewText() {
        return customerName;
    }
}
