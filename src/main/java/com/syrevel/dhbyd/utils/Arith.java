/*
 * Divides two floats as BigDecimals, rounded half-up to two places: div(1, 3) gives "0.33", and a
 * zero divisor throws ArithmeticException.
 */
package com.syrevel.dhbyd.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Arith {

    public static String div(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).divide(new BigDecimal(Float.toString(v2)), 2, RoundingMode.HALF_UP).toPlainString();
    }
}
