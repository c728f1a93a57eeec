/*
 * Keeps a process-wide map from an ad key to the listeners registered for it, and fans each ad
 * event out to every listener under that key. Registration and removal lock the map. Each dispatch
 * first copies the list under the lock and then calls the listeners without holding it, so a
 * listener may unregister itself or others during dispatch, as ExposureTracker does on dismissal.
 * Dispatch to a key that has no listeners does nothing.
 */
package com.valvonex.sdk.ads.display;

import android.app.Activity;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListenerRegistry {

    /**
     * Lists stay in the map after their last listener is removed; no code deletes a key.
     */
    private static Map<String, List<AdEventListener>> listeners = new HashMap<>();

    public static void register(String id, AdEventListener listener) {
        synchronized (listeners) {
            if (listeners.get(id) == null) {
                // Lists are created lazily; the same listener registered twice appears twice and
                // receives each event twice.
                listeners.put(id, new ArrayList<AdEventListener>());
            }

            listeners.get(id).add(listener);
        }
    }

    /**
     * Returns a new list, empty for an unknown key, so callers never see null and later registry
     * changes do not affect an iteration already in progress.
     */
    private static List<AdEventListener> listenersFor(String id) {
        List<AdEventListener> copy = new ArrayList<>();
        synchronized (listeners) {
            if (listeners.get(id) != null) {
                copy.addAll(listeners.get(id));
            }
        }
        return copy;
    }

    public static void dispatchActivityStackPop(String id, Activity activity) {
        for (AdEventListener listener : listenersFor(id)) {
            listener.onActivityStackPop(activity);
        }
    }

    public static void dispatchActivityStackPush(String id, Activity activity) {
        for (AdEventListener listener : listenersFor(id)) {
            listener.onActivityStackPush(activity);
        }
    }

    public static void dispatchAdDismissedByAd(String id) {
        for (AdEventListener listener : listenersFor(id)) {
            listener.onAdDismissedByAd();
        }
    }

    public static void dispatchAdDismissedByApp(String id) {
        for (AdEventListener listener : listenersFor(id)) {
            listener.onAdDismissedByApp();
        }
    }

    public static void dispatchAdViewVisibilityUpdated(String id, Rect visibility) {
        for (AdEventListener listener : listenersFor(id)) {
            listener.onAdViewVisibilityUpdated(visibility);
        }
    }

    public static void dispatchHelperActivityFinished(String id) {
        for (AdEventListener listener : listenersFor(id)) {
            listener.onHelperActivityFinished();
        }
    }

    public static void unregister(String id, AdEventListener listener) {
        synchronized (listeners) {
            if (listeners.get(id) == null) {
                return;
            }

            // List.remove(Object) removes only the first equal entry, so a listener registered
            // twice needs two calls; a null or unknown listener leaves the list unchanged.
            listeners.get(id).remove(listener);
        }
    }
}
