/*
 * Wraps Build.VERSION.SDK_INT checks in named helpers and uses them to guard calls that need a
 * newer API, such as Activity.isDestroyed.
 */
package com.velvetro.utils.common.device;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * API level checks and the calls whose form changed between API levels.
 */
public final class Compatibility {

    private Compatibility() {
    }

    /**
     * Each atLeast method is a >= comparison, so on API 24, for example, atLeastJellyBean17
     * through atLeastN24 are all true.
     */
    public static boolean atLeastJellyBean17() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isJellyBean18() {
        // Unlike the others, this is an exact match: it is true only on API 18, not above.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean atLeastKitKat19() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean atLeastLollipop21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean atLeastLollipop22() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean atLeastM23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean atLeastN24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean lessThenN24() {
        // The negation of atLeastN24: true on API 23 and below.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    public static boolean atLeastOreoN26() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean atLeast28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * True while the activity can still show things: not null, not finishing, not destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        // isDestroyed exists only from API 17, so below it the check is skipped and any activity
        // that is not finishing counts as alive, even if destroyed.
        return activity != null && !activity.isFinishing()
                && !(atLeastJellyBean17() && activity.isDestroyed());
    }

    public static void setBackgroundForView(View view, Drawable drawable) {
        if (view != null) {
            // A null view is ignored rather than throwing.
            view.setBackground(drawable);
        }
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Same null guard; the listener is removed from the view's current ViewTreeObserver.
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
