/*
 * Holds one keyword string, fixed when the object is built and read back through getKeyWords, as a
 * serializable event.
 */
package com.syrevel.dhbyd.activitis.material.purchase.event;

import java.io.Serializable;

public class PurchaseKeyWordEvent implements Serializable {

    private String keyWords;

    public PurchaseKeyWordEvent(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getKeyWords() {
        return keyWords;
    }
}
