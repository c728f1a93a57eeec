/*
 * Each public method reads the "object" blob column of the cursor's first row and decodes it as a
 * ConfigValue. It returns the value when it has the expected type, and a default otherwise. Every
 * call moves the cursor to its first row.
 */
package com.elsanix.library.model;

import android.database.Cursor;

import com.elsanix.library.BuildConfig;

import java.io.Serializable;

public final class ConfigValuesHelper {
    private static final String TAG = "ConfigValuesHelper";

    public static long amazonMMBUpdateTimeout(Cursor data) {
        // Stays 20 when the cursor is null or empty, the blob decodes to nothing, or the value is
        // not a Long.
        long result = 20l;
        if (data != null && data.getCount() > 0) {
            int columnIndex = data.getColumnIndex("object");
            data.moveToFirst();
            byte[] blob = data.getBlob(columnIndex);
            ConfigValue cv = ConfigValue.fromBlob(blob);
            if (cv != null) {
                Serializable value = cv.getValue();
                if (value instanceof Long) {
                    result = (long) value;
                }
            }
        }
        return result;
    }

    /**
     * Falls back to "auto" unless the row holds a String value. The other captcha methods follow
     * the same rule.
     */
    public static String contactCaptchaType(Cursor data) {
        return stringValue(data, "contactCaptchaType", "auto");
    }

    /**
     * True only when the stored value is a Long equal to BuildConfig.VERSION_CODE (809). Anything
     * else, including a missing row, is false.
     */
    public static boolean inReview(Cursor data) {
        boolean result = false;
        if (data != null && data.getCount() > 0) {
            int columnIndex = data.getColumnIndex("object");
            data.moveToFirst();
            byte[] blob = data.getBlob(columnIndex);
            ConfigValue cv = ConfigValue.fromBlob(blob);
            if (cv != null) {
                Serializable value = cv.getValue();
                if (value instanceof Long) {
                    result = BuildConfig.VERSION_CODE == (long) value;
                }
            }
        }
        return result;
    }

    public static String loginCaptchaType(Cursor data) {
        return stringValue(data, "loginCaptchaType", "auto");
    }

    public static String replyCaptchaType(Cursor data) {
        return stringValue(data, "replyCaptchaType", "auto");
    }

    /**
     * Only the decoded value's type is checked: a String is returned as is, and anything else
     * gives defaultValue.
     */
    private static String stringValue(Cursor data, String fieldName, String defaultValue) {
        String result = defaultValue;
        if (data != null && data.getCount() > 0) {
            int columnIndex = data.getColumnIndex("object");
            data.moveToFirst();
            byte[] blob = data.getBlob(columnIndex);
            ConfigValue cv = ConfigValue.fromBlob(blob);
            if (cv != null) {
                Serializable value = cv.getValue();
                if (value instanceof String) {
                    result = (String) value;
                }
            }
        }
        return result;
    }
}
