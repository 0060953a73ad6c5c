package com.syrevel.dhbyd.utils;

import java.math.BigDecimal;

public class NumberUtils {

    public static String formatFloat(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
