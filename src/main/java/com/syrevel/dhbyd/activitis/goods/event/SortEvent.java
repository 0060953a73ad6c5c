/*
 * Immutable Serializable event that carries a category id and name, both fixed when it is
 * constructed.
 */
package com.syrevel.dhbyd.activitis.goods.event;

import java.io.Serializable;

public class SortEvent implements Serializable {

    private int id;
    private String name;

    public SortEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
