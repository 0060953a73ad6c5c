/*
 * Shows a short toast through the application context, so it can be called without an Activity.
 */
package com.syrevel.dhbyd.utils;

import android.widget.Toast;

import com.syrevel.dhbyd.DndAplication;

public class GlobalUtils {

    public static void shortToast(String msg) {
        Toast.makeText(DndAplication.instance(), msg, Toast.LENGTH_SHORT).show();
    }
}
