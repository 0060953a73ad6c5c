/*
 * Order row offered for splitting. It is read-only except for a checked flag that can be toggled.
 */
package com.syrevel.dhbyd.activitis.material.split.model;

public class SplitOrderBean {
    private int id;
    private String code;
    private String stallName;
    private String statusDesc;
    private String orderTime;
    private String orderRemark;
    /**
     * checked is the only mutable field and defaults to false until setChecked is called.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getStallName() {
        return stallName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
