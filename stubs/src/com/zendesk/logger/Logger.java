package com.zendesk.logger;

/**
 * Stand-in for the Zendesk Support SDK, which no package registry serves: whether the SDK logs.
 */
public final class Logger {

    private static boolean loggable;

    private Logger() {
    }

    public static void setLoggable(boolean value) {
        loggable = value;
    }

    public static boolean isLoggable() {
        return loggable;
    }
}
