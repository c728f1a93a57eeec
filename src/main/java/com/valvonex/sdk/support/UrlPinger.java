/*
 * sendPings gives the whole list to one new thread, which requests each URL in turn using connect
 * and read timeouts from AppConfig. Each URL's status or error is logged, and one failure does not
 * stop the remaining URLs.
 */
package com.valvonex.sdk.support;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Fires tracking URLs with a GET each, on a background thread; the answers are not read.
 */
public class UrlPinger {
    private static final String LOG_TAG = "UrlPinger";

    public static void sendPings(final List<String> urls) {
        // A null or empty list returns without starting a thread.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is read on the worker thread, so callers should not change it after
                // this call.
                for (String url : urls) {
                    HttpURLConnection connection = null;
                    try {
                        // Firebase Performance wraps the connection so its network monitoring
                        // records the request.
                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                        connection.setConnectTimeout((int) AppConfig.getNetworkTimeout());
                        connection.setReadTimeout((int) AppConfig.getNetworkTimeout());
                        // getResponseCode is what actually sends the request.
                        Logger.verbose(LOG_TAG, "Ping " + url + " returned " + connection.getResponseCode());
                    } catch (Exception e) {
                        Logger.warn(LOG_TAG, "Ping " + url + " failed: " + e);
                    } finally {
                        if (connection != null) {
                            // Runs for each URL, whether the ping succeeded or failed.
                            connection.disconnect();
                        }
                    }
                }
            }
        }).start();
    }
}
