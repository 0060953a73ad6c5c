/*
 * Read-only update descriptor with version number, download URL, file name and force-update flag.
 */
package com.syrevel.dhbyd.activitis.login.model;

public class VersionInfoBean {
    private String versionNum;
    private String url;
    private String fileName;
    /**
     * forceUpdate is a string rather than a boolean, so any check against it is a string
     * comparison.
     */
    private String forceUpdate;

    public String getVersionNum() {
        return versionNum;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }
}
