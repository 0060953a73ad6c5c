/*
 * Serializable event that carries one int type, set at construction and read back through getType.
 */
package com.syrevel.dhbyd.activitis.stock.event;

import java.io.Serializable;

public class CustomEvent implements Serializable {
    private int type;

    public CustomEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
