/*
 * Stand-in for FirebasePerfOkHttpClient of Firebase Performance Monitoring (not served here). It measures
 * nothing: the call is simply enqueued.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
