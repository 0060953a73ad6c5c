/*
 * Wraps one long id, set in the constructor and read through getId, as a serializable event with
 * no setter.
 */
package com.syrevel.dhbyd.activitis.material.purchase.event;

import java.io.Serializable;

public class PurchaseMaterialsEvent implements Serializable {
    private long id;

    public PurchaseMaterialsEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
