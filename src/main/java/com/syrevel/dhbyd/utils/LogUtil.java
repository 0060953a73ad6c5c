/*
 * Forwards error and info messages to android.util.Log only when Config.DEBUG is true.
 */
package com.syrevel.dhbyd.utils;

import android.util.Log;

import com.syrevel.dhbyd.base.network.Config;

public class LogUtil {

    public static void e(String tag, String msg) {
        if (Config.DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (Config.DEBUG) {
            Log.i(tag, msg);
        }
    }
}
