/*
 * Serializable holder for a single file URL.
 */
package com.syrevel.dhbyd.activitis.base.model;

import java.io.Serializable;

public class FileBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
