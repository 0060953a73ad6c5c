/*
 * Holds one long id, set in the constructor and read through getId; the class is Serializable and
 * has no setter.
 */
package com.syrevel.dhbyd.activitis.inventory.event;

import java.io.Serializable;

public class WareHouseMaterialsEvent implements Serializable {
    private long id;

    public WareHouseMaterialsEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
