/*
 * Thin wrapper over the basic encoder and decoder of java.util.Base64. decode throws
 * IllegalArgumentException on malformed input.
 */
package com.syrevel.dhbyd.base.network.util;

public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}
