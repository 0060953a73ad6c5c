/*
 * Generic response wrapper. Its success check accepts "0" in either responseCode or code, and its
 * message prefers errorMessage over message.
 */
package com.syrevel.dhbyd.base.network;

import android.text.TextUtils;

public class HttpResponse<T> {
    /**
     * {
     * "responseCode": "0",
     * "message": "成功",
     * "data": {
     * }
     * }
     */
    public String responseCode;
    public String message;
    public String code;
    public String errorMessage;
    public T data;

    // 是否请求成功
    public boolean isSuccess() {
        // The check compares strings, so null codes count as failure rather than throwing.
        return "0".equals(responseCode) || "0".equals(code);
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        // A null or empty errorMessage falls back to message, which may itself be null.
        return TextUtils.isEmpty(errorMessage) ? message : errorMessage;
    }
}
