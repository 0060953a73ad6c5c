/*
 * Serializable dictionary entry made of a value and a display label, usable as a picker item.
 */
package com.syrevel.dhbyd.activitis.goods.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class MarkTypeBean implements Serializable, IPickerViewData {
    private String dictValue;
    private String dictLabel;

    public String getDictValue() {
        return dictValue;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    /**
     * The picker shows only dictLabel; to get the stored value after a selection, call
     * getDictValue.
     */
    @Override
    public String getPickerViewText() {
        return dictLabel;
    }
}
