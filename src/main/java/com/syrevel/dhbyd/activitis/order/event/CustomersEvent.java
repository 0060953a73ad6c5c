/*
 * Serializable event that pairs a list position with a name. Only the name is exposed through a
 * getter.
 */
package com.syrevel.dhbyd.activitis.order.event;

import java.io.Serializable;

public class CustomersEvent implements Serializable {

    private int position;
    private String name;

    public CustomersEvent(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
