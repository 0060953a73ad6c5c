/*
 * Read-only serializable entry holding a name, an icon string and a URL. With no setters, only
 * deserialization fills it.
 */
package com.syrevel.dhbyd.activitis.report.model;

import java.io.Serializable;

public class ReportBean implements Serializable {
    private String name;
    private String ico;
    private String url;

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    public String getUrl() {
        return url;
    }
}
