/*
 * Converts pixels to sp as px / scaledDensity + 0.5, truncated, so 31 px at a scale of 2.0 gives
 * 16.
 */
package com.syrevel.dhbyd.utils;

import android.content.res.Resources;

public class DensityUtils {

    public static int px2sp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
