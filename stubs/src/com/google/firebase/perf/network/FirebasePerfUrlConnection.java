/*
 * Stand-in for FirebasePerfUrlConnection of Firebase Performance Monitoring (not served here). It measures
 * nothing: the connection is handed back as it is.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
