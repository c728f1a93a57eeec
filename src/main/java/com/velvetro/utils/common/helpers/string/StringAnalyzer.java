/*
 * Provides case-insensitive contains, equality and prefix checks on lower-cased copies of both
 * strings, plus a reflective reader of static fields named by a dotted "class.field" path.
 */
package com.velvetro.utils.common.helpers.string;

import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * Утилита сравнения строк, чекинг на стартвис,
 * конейнс, не учитываем регистр букв
 */
public class StringAnalyzer {
    public static boolean contains(String str, String subStr) {
        // Any null argument, including both null, makes contains report false.
        if (str == null && subStr == null) {
            return false;
        } else if (str == null && subStr != null) {
            return false;
        } else if (str != null && subStr == null) {
            return false;
        }

        return str.toLowerCase().contains(subStr.toLowerCase());
    }

    public static boolean equalIgnoreCase(String str1, String str2) {
        // Two nulls count as equal here, unlike contains and startWith, which return false for
        // them.
        if (str1 == null && str2 == null) {
            return true;
        } else if (str1 == null && str2 != null) {
            return false;
        } else if (str1 != null && str2 == null) {
            return false;
        }

        return TextUtils.equals(str1.toLowerCase(), str2.toLowerCase());
    }

    public static Object getFieldValue(String valueName)
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        // Splits at the last dot: "com.example.Config.NAME" gives class "com.example.Config" and
        // field "NAME"; a name with no dot makes substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        int lastIndexOfDot = valueName.lastIndexOf(".");
        String className = valueName.substring(0, lastIndexOfDot);
        String fieldName = valueName.substring(lastIndexOfDot + 1);
        Class<?> classOfValue = Class.forName(className);
        Field field = classOfValue.getDeclaredField(fieldName);
        // The null receiver reads a static field; a non-static field makes get throw
        // NullPointerException.
        return field.get(null);
    }

    public static boolean startWith(String str, String subStr) {
        if (str == null && subStr == null) {
            return false;
        } else if (str == null && subStr != null) {
            return false;
        } else if (str != null && subStr == null) {
            return false;
        }

        return str.toLowerCase().startsWith(subStr.toLowerCase());
    }
}
