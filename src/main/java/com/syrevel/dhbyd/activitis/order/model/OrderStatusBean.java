/*
 * Serializable status entry made of a code, a display name, a count kept as text, and a batch URL.
 * All four are read-only strings.
 */
package com.syrevel.dhbyd.activitis.order.model;

import java.io.Serializable;

public class OrderStatusBean implements Serializable {
    private String code;
    private String name;
    private String count;
    private String batchUrl;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getBatchUrl() {
        return batchUrl;
    }
}
