/*
 * Serializable material type made of an id and a name, usable as a picker item.
 */
package com.syrevel.dhbyd.activitis.goods.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class MaterialTypeBean implements Serializable, IPickerViewData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Picker rows display the name; the id has to be read from the selected object.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
