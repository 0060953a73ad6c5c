/*
 * Read-only holder for a single payment page URL.
 */
package com.syrevel.dhbyd.activitis.main.model;

public class WsyhBean {
    private String alipayUrl;

    public String getAlipayUrl() {
        return alipayUrl;
    }
}
