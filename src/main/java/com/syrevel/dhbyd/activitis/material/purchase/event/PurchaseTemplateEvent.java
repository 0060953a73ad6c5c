/*
 * Wraps one int id, not long like the sibling events, set once and read through getId.
 */
package com.syrevel.dhbyd.activitis.material.purchase.event;

import java.io.Serializable;

public class PurchaseTemplateEvent implements Serializable {
    private int id;

    public PurchaseTemplateEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
