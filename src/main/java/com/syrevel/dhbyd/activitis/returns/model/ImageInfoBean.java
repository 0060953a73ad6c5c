/*
 * Mutable holder of two strings, imageUrl and bitmapStr, each with a plain getter and setter and
 * no validation.
 */
package com.syrevel.dhbyd.activitis.returns.model;

public class ImageInfoBean {
    private String imageUrl;
    private String bitmapStr;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBitmapStr() {
        return bitmapStr;
    }

    public void setBitmapStr(String bitmapStr) {
        this.bitmapStr = bitmapStr;
    }
}
