/*
 * Favourite-locations loader callback that decides, for each finished cursor, whether to reparse
 * locations into ad links, show the no-locations hint, or keep restored ads. If the fragment's
 * loadNow flag was set, onLoadFinished handles the cursor at once. Otherwise it goes through two
 * methods wrapped by PitStopAspect: waitForAnimationEnd on onAnimationEnd, then, unless the
 * fragment is already loading, waitForBulkAdsLoadFinished on bulkAdsLoadFinished. Both wrapped
 * bodies end in onLoadFinishedNow, which sends the parsing to a pool thread.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;

import androidx.loader.content.Loader;

import com.elsanix.library.loaders.local.BaseLocalLoader;
import com.elsanix.library.loaders.local.FavoriteLocationsLocalLoader;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.PitStopAspect;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.classes.ThreadPoolHolder;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.elsanix.library.R;

class MaterialBaseAdsFragment$3 extends FavoriteLocationsLocalLoader {
    /**
     * Static join-point descriptions of the two wait methods, filled by ajc$preClinit when the
     * class is initialised.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Owning fragment. Every handler reads and writes its fields and flags directly.
     */
    final MaterialBaseAdsFragment fragment;

    MaterialBaseAdsFragment$3(MaterialBaseAdsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reprocesses when no state was restored, or when state was restored but the ads adapter is
     * empty. Otherwise it marks loading done, hides the bottom progress and loads search filters
     * with argument 1.
     */
    private void onLoadFinishedNow(Loader<Cursor> loader, Cursor data) {
        if (!this.fragment.hasRestoredState() || (this.fragment.hasRestoredState() && this.fragment.adsAdapterIsEmpty())) {
            // A parse still running on the pool wins. This call returns before storing the cursor
            // or clearing the saved state.
            if (this.fragment.favoriteLocationsProcessingFuture != null && !this.fragment.favoriteLocationsProcessingFuture.isDone()) {
                return;
            }
            // 1 means reparse, because links are null, a pull is in progress, or a reload was
            // scheduled. It is 0 only when links exist and neither of the other two holds. For
            // example, non-null links, no pull and no scheduled reload give 0.
            int preLoadLocations = !(this.fragment.links == null || this.fragment.isCurrentlyPulled() || this.fragment.scheduleLocationsReload.get()) ? 0 : 1;
            if (!(data == null || data.isClosed())) {
                // An open but empty cursor sets the no-locations flag and shows the hint,
                // returning before saved state is cleared.
                if (data.getCount() == 0) {
                    this.fragment.setNoLocationsFoundFlag(true);
                    this.fragment.showNoLocationsHint();
                    return;
                }
                // Only for a reparse: hides the add-location button, blanks the empty text and
                // shows progress while the pool parses.
                if (preLoadLocations != 0) {
                    this.fragment.getButtonAddLocation().setVisibility(View.GONE);
                    this.fragment.getEmptyView().setText(null);
                    this.fragment.showProgress();
                }
                this.fragment.setNoLocationsFoundFlag(false);
            }
            // A null or closed cursor also reaches this point. With a reparse it is still
            // submitted, and the runnable skips parsing but still swaps the cursor.
            if (preLoadLocations != 0) {
                this.fragment.scheduleLocationsReload.set(false);
                // The reload flag is cleared before submitting. The stored future is what the
                // check above reads to drop overlapping cursors.
                this.fragment.favoriteLocationsProcessingFuture = ThreadPoolHolder.THREAD_POOL_EXECUTOR.submit(new MaterialBaseAdsFragment$3$1(this, data));
            } else if (this.fragment.scheduleLoadSearchFilters.get()) {
                this.fragment.scheduleLoadSearchFilters.set(false);
                this.fragment.loadSearchFilters(0);
            }
        } else {
            // Restored state with ads already in the adapter: the ads are kept instead of
            // reparsed.
            this.fragment.loaded();
            this.fragment.hideBottomProgress();
            this.fragment.loadSearchFilters(1);
            if (VelvetroApplication.DEBUG) {
                Logger.d(FavoriteLocationsLocalLoader.TAG, "Skip ads loading. Restore from saved state.");
            }
        }
        // Reached by every path except the two early returns above.
        this.fragment.setSavedInstanceState(null);
    }

    @Override
    public Activity getActivity() {
        return this.fragment.getActivity();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The current cursor goes to closeCursorIfNeeded with null as its replacement, and the
        // field is cleared so no reset cursor stays referenced.
        BaseLocalLoader.closeCursorIfNeeded(this.fragment.favoriteLocationsCursor, null);
        this.fragment.favoriteLocationsCursor = null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // getAndSet consumes loadNow, so only the first finished load after it is set skips both
        // waits.
        if (this.fragment.loadNow.getAndSet(false)) {
            onLoadFinishedNow(loader, data);
        } else {
            // Passes the onAnimationEnd flag and a timeout built from Long.MAX_VALUE as arguments
            // that the aspect's advice sees.
            waitForAnimationEnd(loader, data, this.fragment.onAnimationEnd, new AtomicBooleanTimeout(Long.MAX_VALUE));
        }
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void waitForAnimationEnd(Loader<Cursor> loader, Cursor data, AtomicBoolean arg, AtomicBooleanTimeout timeout) {
        // The join point pairs ajc$tjp_0 with this call's four arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{loader, data, arg, timeout});
        // The closure captures this instance, the arguments and the join point.
        // waitForAnimationEnd_aroundBody0 runs only if the aspect's around advice proceeds.
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$3$AjcClosure1(new Object[]{this, loader, data, arg, timeout, joinPoint}), joinPoint);
    }

    static final void waitForAnimationEnd_aroundBody0(MaterialBaseAdsFragment$3 this$0, Loader loader, Cursor data, AtomicBoolean arg, AtomicBooleanTimeout timeout, JoinPoint joinPoint) {
        // If the fragment is already loading, the bulk-load wait is skipped and the cursor is
        // handled at once.
        if (this$0.fragment.loading.get()) {
            this$0.onLoadFinishedNow(loader, data);
        } else {
            // Second wrapped step, passing bulkAdsLoadFinished and another Long.MAX_VALUE timeout.
            this$0.waitForBulkAdsLoadFinished(loader, data, this$0.fragment.bulkAdsLoadFinished, new AtomicBooleanTimeout(Long.MAX_VALUE));
        }
    }

    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void waitForBulkAdsLoadFinished(Loader<Cursor> loader, Cursor data, AtomicBoolean arg, AtomicBooleanTimeout timeout) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{loader, data, arg, timeout});
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialBaseAdsFragment$3$AjcClosure3(new Object[]{this, loader, data, arg, timeout, joinPoint}), joinPoint);
    }

    /**
     * The flag, timeout and join point are for the aspect. This body only handles the cursor.
     */
    static final void waitForBulkAdsLoadFinished_aroundBody2(MaterialBaseAdsFragment$3 this$0, Loader loader, Cursor data, AtomicBoolean arg, AtomicBooleanTimeout timeout, JoinPoint joinPoint) {
        this$0.onLoadFinishedNow(loader, data);
    }

    static {
        // Fills both join-point parts when the class is initialised, before any instance can call
        // the wait methods that read them.
        ajc$preClinit();
    }

    /**
     * Describes each wait method for the aspect by modifier (2, private), declaring type,
     * parameter types, parameter names and void return.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialBaseAdsFragment.java", MaterialBaseAdsFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "waitForAnimationEnd", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment$3", "androidx.loader.content.Loader:android.database.Cursor:java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout", "loader:data:arg:timeout", "", "void"), 441);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "waitForBulkAdsLoadFinished", "com.elsanix.library.fragment.material.MaterialBaseAdsFragment$3", "androidx.loader.content.Loader:android.database.Cursor:java.util.concurrent.atomic.AtomicBoolean:com.elsanix.library.model.AtomicBooleanTimeout", "loader:data:arg:timeout", "", "void"), 455);
    }
}
