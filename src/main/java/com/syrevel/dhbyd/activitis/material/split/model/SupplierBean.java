/*
 * Serializable supplier record with id, code, name, contact and telephone, usable as a picker
 * item.
 */
package com.syrevel.dhbyd.activitis.material.split.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class SupplierBean implements Serializable, IPickerViewData {
    private int id;
    private String code;
    private String name;
    private String contact;
    private String telephone;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Picker rows show the supplier name; contact details travel with the selected object.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
