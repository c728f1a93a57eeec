package com.velvetro.common;

/**
 * Set by AppAspect when the application starts: false in the app's secondary processes.
 */
public final class ProcessInfo {

    public static boolean IS_MAIN_PROCESS = true;

    private ProcessInfo() {
    }
}
