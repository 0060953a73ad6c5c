/*
 * Serializable event that carries one int position, set at construction and read back through
 * getPosition.
 */
package com.syrevel.dhbyd.activitis.stock.event;

import java.io.Serializable;

public class PlanEvent implements Serializable {
    private int position;

    public PlanEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
