/*
 * Serializable event that carries a list position and a supplier name, both fixed when it is
 * constructed.
 */
package com.syrevel.dhbyd.activitis.material.split.event;

import java.io.Serializable;

public class SupplierEvent implements Serializable {
    private int position;
    private String name;

    public SupplierEvent(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
