/*
 * Process-wide singleton wrapping LocalBroadcastManager, so intents are sent and received only
 * inside the app's process. The first getInstance(Context) call fixes the context; later calls
 * ignore their argument, and getInstance() returns null until that first call. Registered
 * receivers get the sent intents whose action matches their IntentFilter.
 */
package com.velvetro.utils.common.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Обертка над LocalBroadcastManager для местной рассылки
 */
public class BroadcastManager {
    /**
     * Set once by getInstance(Context) and never cleared.
     */
    private static BroadcastManager instance;

    public static BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }

        return instance;
    }

    public static BroadcastManager getInstance() {
        return instance;
    }

    private LocalBroadcastManager localBroadcastManager;

    private BroadcastManager(Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    private LocalBroadcastManager getLocalBroadcastManager() {
        return localBroadcastManager;
    }

    public void localBroadcast(String action) {
        localBroadcast(action, null);
    }

    public void localBroadcast(String action, Bundle data) {
        Intent intent = new Intent(action);

        // A null Bundle sends the intent with the action alone and no extras.
        if (data != null) {
            intent.putExtras(data);
        }

        sendBroadcast(intent);
    }

    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        getLocalBroadcastManager().registerReceiver(receiver, filter);
    }

    public void sendBroadcast(Intent intent) {
        getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Needs the same receiver instance that was registered.
     */
    public void unregisterLocalReceiver(BroadcastReceiver broadcastReceiver) {
        getLocalBroadcastManager().unregisterReceiver(broadcastReceiver);
    }
}
