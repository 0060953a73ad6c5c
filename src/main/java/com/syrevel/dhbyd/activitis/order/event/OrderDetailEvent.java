/*
 * Serializable wrapper for a single content string, set once in the constructor and read back
 * unchanged.
 */
package com.syrevel.dhbyd.activitis.order.event;

import java.io.Serializable;

public class OrderDetailEvent implements Serializable {

    private String contentItem;

    public OrderDetailEvent(String contentItem) {
        this.contentItem = contentItem;
    }

    public String getContentItem() {
        return contentItem;
    }
}
