/*
 * Singleton producing MD5 and SHA-1 digests of text: md5 delegates to Md5ValueGenerator, while
 * sha1 hashes the ISO-8859-1 bytes of the text and formats them as lowercase hex through
 * convertToHex.
 */
package com.velvetro.utils.common.managers;

import com.velvetro.utils.common.helpers.string.Md5ValueGenerator;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CryptoManager {
    private final static String TAG = "CryptoManager";
    private static CryptoManager instance = null;

    public static CryptoManager getInstance() {
        if (instance == null) {
            instance = new CryptoManager();
        }
        return instance;
    }

    private final Md5ValueGenerator md5ValueGenerator = new Md5ValueGenerator();

    private String convertToHex(byte[] data) {
        final StringBuilder buf = new StringBuilder();
        for (byte b : data) {
            // Each byte gives two hex digits, high nibble first: 0xAB becomes "ab"; the unsigned
            // shift and mask keep negative bytes in 0 to 15.
            int halfBites = b >>> 4 & 0x0F;
            int bites = 0;
            do {
                buf.append((0 <= halfBites) && (halfBites <= 9) ? (char) ('0' + halfBites) : (char) ('a' + (halfBites - 10)));
                halfBites = b & 0x0F;
            } while (bites++ < 1);
        }
        return buf.toString();
    }

    private CryptoManager() {

    }

    public String md5(String key) {
        return Md5ValueGenerator.generate(key);
    }

    public String sha1(String text) {
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 encodes one byte per char, so text.length() equals the byte count.
            mDigest.update(text.getBytes("iso-8859-1"), 0, text.length());
            return convertToHex(mDigest.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException x) {
            // An unavailable algorithm or charset yields "" rather than throwing.
            return "";
        }
    }
}
