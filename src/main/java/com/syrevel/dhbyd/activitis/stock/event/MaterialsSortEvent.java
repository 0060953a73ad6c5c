/*
 * Serializable event that carries one int id, set at construction and read back through getId.
 */
package com.syrevel.dhbyd.activitis.stock.event;

import java.io.Serializable;

public class MaterialsSortEvent implements Serializable {
    private int id;

    public MaterialsSortEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
