package com.velvetro.aspects.classes.utils;

import android.content.Intent;

import com.velvetro.app.VelvetroApplication;

/**
 * Shared by the Google and Amazon in-app purchase code.
 */
public final class IABCommonUtils {

    public static final String ACTION_PURCHASE_STATUS_CHANGED = ".ACTION_PURCHASE_STATUS_CHANGED";

    private IABCommonUtils() {
    }

    /**
     * Tells the app (package name + ACTION_PURCHASE_STATUS_CHANGED) that what the user owns has
     * changed.
     */
    public static void broadcastPurchaseStatusChange() {
        VelvetroApplication application = VelvetroApplication.getInstanceAlt();
        if (application != null) {
            application.sendBroadcast(new Intent(application.getPackageName() + ACTION_PURCHASE_STATUS_CHANGED));
        }
    }
}
