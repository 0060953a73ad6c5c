/*
 * MD5-hashes a string's UTF-8 bytes into lowercase hex.
 */
package com.syrevel.dhbyd.base.network.util;

import java.security.MessageDigest;

public class Md5Util {

    public static String getMD5(String str) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff maps the signed byte into 0..255 and %02x pads it to two digits, so -1
            // gives "ff" and 10 gives "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
