/*
 * Read-only template entry made of an int id and a name.
 */
package com.syrevel.dhbyd.activitis.material.purchase.model;

public class TemplateData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
