package com.syrevel.dhbyd.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;

public class NumberUtils {

    public static String formatFloat(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * The number typed in a count field: 0 when it is empty, fallback when it does not parse
     * (such as a lone ".").
     */
    public static float readNum(EditText text, float fallback) {
        String s = text.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** As readNum, for whole counts. */
    public static int readCount(EditText text, int fallback) {
        String s = text.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
