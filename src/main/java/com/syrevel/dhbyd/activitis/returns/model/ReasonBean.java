/*
 * Holds one dictLabel string. With no setter, only deserialization fills it.
 */
package com.syrevel.dhbyd.activitis.returns.model;

public class ReasonBean {
    private String dictLabel;

    public String getDictLabel() {
        return dictLabel;
    }
}
