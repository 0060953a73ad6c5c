/*
 * Stores string values in one private SharedPreferences file named by NAME. putValue uses apply,
 * so reads see the new value at once while the disk write happens in the background.
 */
package com.syrevel.dhbyd.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    private static final String NAME = "dhbyd";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
