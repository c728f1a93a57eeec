/*
 * Thin static wrappers over android.util.Log, one per level, that pass tag and message through
 * unchanged.
 */
package com.valvonex.sdk.support;

import android.util.Log;

/**
 * The SDK's log, written to Android's log under the caller's tag.
 */
public class Logger {

    /**
     * Writes at the same verbose level as verbose; the two differ only in name.
     */
    public static void trace(String tag, String message) {
        Log.v(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
