/*
 * Read-only merchant record with name, short name, code, logo and the server URL tied to that
 * merchant.
 */
package com.syrevel.dhbyd.activitis.login.model;

public class MerchantBean {
    private String name;
    private String shortName;
    private String code;
    private String logo;
    private String serverUrl;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCode() {
        return code;
    }

    public String getLogo() {
        return logo;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
