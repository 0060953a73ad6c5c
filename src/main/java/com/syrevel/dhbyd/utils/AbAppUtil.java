/*
 * Collects app-level helpers: a device id generated once and kept in shared preferences, the app's
 * own package info (null if the lookup fails), and the system status bar height.
 */
package com.syrevel.dhbyd.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syrevel.dhbyd.DndAplication;

import java.util.UUID;

public class AbAppUtil {

    public static String getGuid() {
        // The first call finds no stored "guid", makes a random UUID and saves it. Later calls
        // return that same value until the preferences are cleared.
        String guid = SharedPrefsUtil.getValue(DndAplication.instance(), "guid", "");
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString();
            SharedPrefsUtil.putValue(DndAplication.instance(), "guid", guid);
        }
        return guid;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
