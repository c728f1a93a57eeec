/*
 * Finds the app's launcher activity and broadcasts BADGE_COUNT_UPDATE naming its package and
 * class, so a launcher listening for that action can draw the count.
 */
package com.velvetro.utils.common.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows a count on the launcher icon through the badge broadcast that launchers listen to.
 */
public final class ShortcutBadgerHelper {

    private ShortcutBadgerHelper() {
    }

    public static void setBadge(Context context, int count) {
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        // Without a launch activity there is no component to name, so nothing is sent.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are sent as 0.
        intent.putExtra("badge_count", Math.max(0, count));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
