/*
 * Immutable Serializable event that carries one unit name, fixed when it is constructed.
 */
package com.syrevel.dhbyd.activitis.goods.event;

import java.io.Serializable;

public class UnitEvent implements Serializable {

    private String unitName;

    public UnitEvent(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitName() {
        return unitName;
    }
}
