/*
 * Serializable line of a return: a material, the delivery it came from, two units and two prices,
 * two received counts, and a count. unit, unit2 and count have setters so they can be changed
 * after loading; the other private fields are read-only.
 */
package com.syrevel.dhbyd.activitis.returns.model;

import java.io.Serializable;

public class ReturnMaterialsBean implements Serializable {
    private int materialId;
    private String materialName;
    private int orderDeliveryId;
    private String orderDeliveryCode;
    private String receiveTime;
    private String unit;
    private String unit2;
    private double price;
    private double price2;
    /**
     * Counts are float while prices are double, so arithmetic that mixes them widens the counts to
     * double.
     */
    private float receiveCount;
    private float receiveCount2;
    private float count;
    /**
     * isUsually is public with no accessors, so callers read and write it directly.
     */
    public boolean isUsually;

    public int getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public int getOrderDeliveryId() {
        return orderDeliveryId;
    }

    public String getOrderDeliveryCode() {
        return orderDeliveryCode;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice2() {
        return price2;
    }

    public float getReceiveCount() {
        return receiveCount;
    }

    public float getReceiveCount2() {
        return receiveCount2;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }
}
