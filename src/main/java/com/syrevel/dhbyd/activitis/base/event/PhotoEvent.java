/*
 * Carries one image path to EventBus subscribers. The path is set at construction and can only be
 * read afterwards.
 */
package com.syrevel.dhbyd.activitis.base.event;

import java.io.Serializable;

public class PhotoEvent implements Serializable {
    public PhotoEvent(String imgPath) {
        this.imgPath = imgPath;
    }

    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
