/*
 * Read-only serializable record of one material line: its name, a consumed quantity and unit, a
 * converted quantity and unit, and a sale amount. It has no setters and no explicit constructor,
 * so every field keeps its default until a reflective deserializer fills it.
 */
package com.syrevel.dhbyd.activitis.order.model;

import java.io.Serializable;

public class DetailSubsBean implements Serializable {
    private String materialName;
    private double consumpQuantity;
    private String consumpUnit;
    private double convertQuantity;
    private String convertUnit;
    private double amountSale;

    public String getMaterialName() {
        return materialName;
    }

    public double getConsumpQuantity() {
        return consumpQuantity;
    }

    public String getConsumpUnit() {
        return consumpUnit;
    }

    public double getConvertQuantity() {
        return convertQuantity;
    }

    public String getConvertUnit() {
        return convertUnit;
    }

    public double getAmountSale() {
        return amountSale;
    }
}
