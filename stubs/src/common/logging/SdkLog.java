/*
 * Stand-in for a part of the outside display-ad SDK whose repackaged classes ui/ uses (not served anywhere). It shows no ad: its log goes to Android's log.
 */
package common.logging;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
