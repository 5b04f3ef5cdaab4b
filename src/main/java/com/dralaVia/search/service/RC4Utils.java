/*
 * Decrypts API text: the text is Base64-decoded, RC4 runs over the bytes with the key as UTF-8,
 * and the result is read back as UTF-8.
 */
package com.dralaVia.search.service;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * RC4 of the API's encrypted bodies, which arrive as Base64 text.
 */
public class RC4Utils {

    public static String rc4Decrypt(String text, String key) {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        return new String(rc4(data, key.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    private static byte[] rc4(byte[] data, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        // Key scheduling permutes s using the key bytes, repeated cyclically; an empty key makes i
        // % key.length throw ArithmeticException.
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int tmp = s[i];
            s[i] = s[j];
            s[j] = tmp;
        }
        byte[] out = new byte[data.length];
        // Each step swaps two entries of s and XORs one data byte with the keystream byte they
        // select, so encrypting and decrypting are the same operation.
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int tmp = s[i];
            s[i] = s[j];
            s[j] = tmp;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
