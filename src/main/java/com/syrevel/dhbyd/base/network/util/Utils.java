/*
 * RSA-encrypts text with a Base64 PKCS#8 private key and decrypts Base64 ciphertext with a Base64
 * X.509 public key, using PKCS#1 padding in both directions. doFinal splits the input into
 * fixed-size chunks, runs the cipher on each chunk and joins the results.
 */
package com.syrevel.dhbyd.base.network.util;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class Utils {
    /**
     * 117 is the 128-byte block of a 1024-bit key minus the 11 bytes that PKCS#1 padding needs.
     * Both sizes assume a key of that length.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    private static final int MAX_DECRYPT_BLOCK = 128;

    public static String encryptByPrivateKey(String privateKey, String data, String charset) throws Exception {
        Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey)));
        return Base64.encode(doFinal(Cipher.ENCRYPT_MODE, key, data.getBytes(charset), MAX_ENCRYPT_BLOCK));
    }

    public static String decryptByPublicKey(String publicKey, String data, String charset) throws Exception {
        Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey)));
        return new String(doFinal(Cipher.DECRYPT_MODE, key, Base64.decode(data), MAX_DECRYPT_BLOCK), charset);
    }

    private static byte[] doFinal(int mode, Key key, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // For 300 input bytes the chunks are 117, 117 and 66 bytes, and each encrypts to 128
        // bytes, giving 384 bytes in total. Decryption walks those back in 128-byte steps.
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }
}
