package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance Monitoring, which no package registry serves: the connection
 * is handed back as it is, unmeasured, and nothing is reported anywhere.
 */
public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
