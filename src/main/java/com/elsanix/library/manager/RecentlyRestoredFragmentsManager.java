/*
 * Collects fragments reported as restored and, on notify, hands the given bundle once to each one
 * still alive, then forgets all of them. Entries are weak references, so a fragment collected
 * before notify is skipped rather than kept alive. Both methods synchronize on the single shared
 * instance.
 */
package com.elsanix.library.manager;

import android.os.Bundle;

import com.elsanix.library.interfaces.ManageableFragment;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class RecentlyRestoredFragmentsManager {
    private static final String TAG = "RecentlyRestoredFragmentsManager";

    private final HashSet<WeakReference<ManageableFragment>> items = new HashSet<>();

    public static RecentlyRestoredFragmentsManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private HashSet<WeakReference<ManageableFragment>> getItems() {
        return items;
    }

    public synchronized void restored(ManageableFragment item)  {
        if (item != null) {
            // WeakReference does not override equals, so adding the same fragment twice stores two
            // entries and that fragment is notified twice.
            this.getItems().add(new WeakReference<>(item));
        }
    }

    public synchronized void notify(Bundle bundle) {
        HashSet<WeakReference<ManageableFragment>> items = this.getItems();
        for(WeakReference<ManageableFragment> ref : items) {
            ManageableFragment item = (ref != null) ? ref.get() : null;
            if (item == null) {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Recently restored fragment was collected");
                }
                continue;
            }
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Notify recently restored fragment: " + item);
            }
            item.notify(bundle);
        }
        // Cleared after delivery, dead entries included, so the next notify only reaches fragments
        // restored after this call.
        items.clear();
    }

    public static class SingletonHolder {
        public static final RecentlyRestoredFragmentsManager HOLDER_INSTANCE =
                new RecentlyRestoredFragmentsManager();
    }
}
