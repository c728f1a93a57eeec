package com.velvetro.utils;

/**
 * Switches of the utilities library: DEBUG turns on their log output.
 */
public final class PIUtilCore {

    public static boolean DEBUG = false;

    private PIUtilCore() {
    }
}
