/*
 * Integer result codes for request handling: success, no more data, empty, network failure and
 * unknown error.
 */
package com.syrevel.dhbyd.base.network;

/**
 * Http请求错误码
 */
public class HttpConstants {

    public static final int SUCCESS = 0;
    public static final int NOMORE = -4;
    public static final int EMPTY = -3;
    /**
     * 网络未连接或故障
     */
    public static final int NETERROR = -1000;

    /**
     * 未知错误
     */
    public static final int UNKONWERROR = -1001;
}
