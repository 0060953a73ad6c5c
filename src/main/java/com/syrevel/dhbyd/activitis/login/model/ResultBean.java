/*
 * Generic response wrapper holding a code and two separate message fields.
 */
package com.syrevel.dhbyd.activitis.login.model;

public class ResultBean {
    private String code;
    private String msg;
    private String message;
    private String respData;
    private String sign;

    public String getCode() {
        return code;
    }

    /**
     * msg and message are separate fields with separate getters, so a caller has to choose which
     * one to read.
     */
    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
