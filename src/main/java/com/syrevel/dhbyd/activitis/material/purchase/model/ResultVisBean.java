/*
 * Holds two string values, showOrderTime and showPredictReceiveTime, with plain getters and
 * setters. The fields have package access, so classes in this package can also write them without
 * the setters.
 */
package com.syrevel.dhbyd.activitis.material.purchase.model;

import java.io.Serializable;

public class ResultVisBean implements Serializable {

    /**
     * showOrderTime : string
     * showPredictReceiveTime : string
     */

    String showOrderTime;
    /**
     * No default is assigned, so an unset value reads back as null.
     */
    String showPredictReceiveTime;

    public String getShowOrderTime() {
        return showOrderTime;
    }

    public void setShowOrderTime(String showOrderTime) {
        this.showOrderTime = showOrderTime;
    }

    public String getShowPredictReceiveTime() {
        return showPredictReceiveTime;
    }

    public void setShowPredictReceiveTime(String showPredictReceiveTime) {
        this.showPredictReceiveTime = showPredictReceiveTime;
    }
}
