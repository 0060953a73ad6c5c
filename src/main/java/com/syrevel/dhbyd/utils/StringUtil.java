/*
 * String and number formatting helpers built on BigDecimal, which treat null or blank input as
 * empty.
 */
package com.syrevel.dhbyd.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty.
        return str == null || str.trim().length() == 0;
    }

    public static String formatMoney(double value) {
        // valueOf goes through Double.toString, so 2.675 becomes "2.68".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(String value) {
        // Blank text gives "0.00"; non-numeric text throws NumberFormatException.
        return isEmpty(value) ? "0.00" : formatMoney(Double.parseDouble(value));
    }

    public static String formatFloat(String value) {
        // Rounds to two places, then drops trailing zeros: "2.50" gives "2.5", "100.00" gives
        // "100", and "1.005" gives "1.01".
        return isEmpty(value) ? "0" : new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatNumber(String value) {
        return isEmpty(value) ? "" : new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
    }

    /**
     * An empty list gives an empty string.
     */
    public static String join(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
