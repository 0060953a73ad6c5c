/*
 * Wraps one long id, set once in the constructor and read through getId, as a serializable event.
 */
package com.syrevel.dhbyd.activitis.material.purchase.event;

import java.io.Serializable;

public class PurchaseSortEvent implements Serializable {
    private long id;

    public PurchaseSortEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
