/*
 * Serializable picker item holding a code, name, numeric id and a separate text value.
 */
package com.syrevel.dhbyd.activitis.inventory.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class StallsEntity implements Serializable, IPickerViewData {
    public String code;
    public String name;
    public int id;
    public String text;

    public StallsEntity(String code, String name, int id, String text) {
        this.code = code;
        this.name = name;
        this.id = id;
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows name; the text field is kept but never returned here.
        return name;
    }
}
