/*
 * Tracks the fragments created for category pages and flags when all of them have started loading.
 * Fragments are added by created and removed by loading. When a loading call leaves the set empty,
 * pagesReady is set and notifyPagesReady passes a join point to NotificationsAspect. The methods
 * that touch the set are synchronized on the shared instance returned by getInstance.
 */
package com.elsanix.library.manager;

import androidx.fragment.app.Fragment;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import com.elsanix.library.R;

public final class CategoriesFragmentsManager {

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static final String TAG = CategoriesFragmentsManager.class.getSimpleName();

    static {
        ajc$preClinit();
    }

    /**
     * Weak references let fragments be collected while they are tracked, and cleared entries are
     * pruned on the next loading call. WeakReference uses identity equality, so adding the same
     * fragment twice stores two entries.
     */
    private final HashSet<WeakReference<Fragment>> items = new HashSet<>();
    /**
     * Only setPagesReady writes this, and only ever sets it to true. clear leaves it as it is, and
     * arePagesReady reads it without taking the lock.
     */
    private AtomicBoolean pagesReady = new AtomicBoolean();

    public static class SingletonHolder {
        public static final CategoriesFragmentsManager HOLDER_INSTANCE = new CategoriesFragmentsManager();
    }

    public static CategoriesFragmentsManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    // Join point metadata for notifyPagesReady, handled by NotificationsAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("CategoriesFragmentsManager.java", CategoriesFragmentsManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "notifyPagesReady", "com.elsanix.library.manager.CategoriesFragmentsManager",
                "", "", "", "void"), 90);
    }

    @ANotify(vvalue = R.string.receiver_pages_ready)
    private void notifyPagesReady() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    private void setPagesReady() {
        pagesReady.set(true);
    }

    public boolean arePagesReady() {
        return pagesReady.get();
    }

    public synchronized void clear() {
        items.clear();
    }

    public synchronized void created(Fragment f) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Fragment created: " + f);
        }
        if (f != null) {
            items.add(new WeakReference<>(f));
        }
    }

    public synchronized void loading(Fragment f) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Fragment loading started: " + f);
        }
        // A null fragment returns before any pruning, so it cannot trigger readiness.
        if (f == null) {
            return;
        }

        HashSet<WeakReference<Fragment>> items = this.items;
        HashSet<WeakReference<Fragment>> toRemove = new HashSet<>();

        // Drop cleared references and the fragment that started loading
        for (WeakReference<Fragment> ref : items) {
            Fragment fragment = ref != null ? ref.get() : null;
            // Matching uses equals on the referents, so every entry for f is removed, including
            // duplicates from repeated created calls.
            if (fragment == null || f.equals(fragment)) {
                toRemove.add(ref);
            }
        }

        if (toRemove.size() > 0) {
            items.removeAll(toRemove);
        }

        // For example, created(A), created(B), then loading(A) leaves one entry and nothing fires.
        // A later loading(B) empties the set, sets pagesReady and notifies. A loading call on a
        // set that is already empty fires the notification again.
        if (items.size() == 0) {
            setPagesReady();
            notifyPagesReady();
        }
    }
}
