/*
 * Immutable Serializable event that carries a total price as a float fixed when it is constructed.
 */
package com.syrevel.dhbyd.activitis.material.purchase.event;

import java.io.Serializable;

public class TotalPriceEvent implements Serializable {
    private float totalPrice;

    public TotalPriceEvent(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }
}
