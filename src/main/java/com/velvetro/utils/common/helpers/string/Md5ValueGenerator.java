/*
 * Hashes strings with MD5 into hex text.
 */
package com.velvetro.utils.common.helpers.string;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5ValueGenerator {

    /**
     * The MD5 of value's UTF-8 bytes as 32 lower-case hex digits; null for null.
     */
    public static String generate(String value) {
        if (value == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits, and a negative byte is formatted as its
                // unsigned value, e.g. -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so the checked
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
