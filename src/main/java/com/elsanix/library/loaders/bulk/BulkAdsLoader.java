/*
 * Coordinates the local database loaders and the remote search results for one ads screen and
 * reports progress to an AttachedView. Depending on the view's loader id, it registers either the
 * regular-ads or the favorite-ads loader, and always registers the featured free-ads loader, with
 * a LocalLoaderManager. Each loader's onLoadFinished marks its side of onLoadFinishedNotifier, and
 * the callback for that notifier ends in onLoadFinished on the view. In parallel, two counters
 * track the remote searches in flight; the result receivers decrement them and, when a counter
 * reaches zero, mark a side of bulkSearchAdsResultNotifier, which leads to loaded(). The view's
 * methods are the only route back into the UI.
 */
package com.elsanix.library.loaders.bulk;

import android.app.Activity;
import android.database.Cursor;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.common.ReuseableTwoActionsNotifier;
import com.elsanix.library.common.ReuseableTwoActionsStatefulNotifier;
import com.elsanix.library.interfaces.material.LocalLoader;
import com.elsanix.library.loaders.local.AdsLocalLoader;
import com.elsanix.library.loaders.local.FavoriteAdsLocalLoader;
import com.elsanix.library.loaders.local.FeaturedFreeAdsLocalLoader;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.receivers.AdsResultReceiver;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The constructor must run first, then registerLoadersIn before initLoader or restartLoader,
 * because localLoaderManager is assigned only there. Pair addCallbacks with removeCallbacks.
 */
public final class BulkAdsLoader {
    private static final String TAG = "BulkAdsLoader";
    /**
     * Reusable twice actions callback. Used as action when all local data
     * loaders has finished and then all
     * ads loaders has finished.
     */
    private final ReuseableTwoActionsStatefulNotifier onLoadFinishedNotifier =
            new ReuseableTwoActionsStatefulNotifier();
    /**
     * Reusable twice actions callback. Used as action when all remote requests
     * that were created in the
     * same time are completed.
     */
    private final ReuseableTwoActionsNotifier bulkSearchAdsResultNotifier =
            new ReuseableTwoActionsNotifier();
    /**
     * Stays null until registerLoadersIn runs, so initLoader and restartLoader need that call
     * first.
     */
    private LocalLoaderManager localLoaderManager;
    /**
     * Only one of adsLocalLoader and favAdsLocalLoader is created per registration. The fake-empty
     * methods check these fields to decide whether a content notification is worth sending.
     */
    private LocalLoader adsLocalLoader;
    private LocalLoader favAdsLocalLoader;
    private LocalLoader freeAdsLocalLoader;
    private AttachedView attachedView;
    /**
     * Receivers for the remote search results. Their listeners are attached in addCallbacks, and
     * their page names are set in registerLoadersIn.
     */
    private final AdsResultReceiver adsEmptyResultReceiver = new AdsResultReceiver();
    private final AdsResultReceiver freeAdsEmptyResultReceiver = new AdsResultReceiver();
    /**
     * Counts the remote regular-ads searches still awaiting a result. It is incremented per
     * request and decremented by adsResultListener.
     */
    private AtomicInteger bulkSearchAdsInProgress = new AtomicInteger();
    private AtomicInteger bulkSearchFreeAdsInProgress = new AtomicInteger();
    private final Runnable bulkSearchAdsResultCallback = new Runnable() {
        // Resets first so the next bulk round starts with neither side marked complete, then lets
        // the view render everything received.
        @Override
        public void run() {
            // Reset notifier
            bulkSearchAdsResultNotifier.reset();
            // Notify actual update ui to render all received data.
            attachedView.loaded();
        }
    };
    // Called when all local data loaders has finished.
    private final Runnable onLoadFinishedCallback = new Runnable() {
        @Override
        public void run() {
            // Resetting before touching the view means a loader finishing during these calls
            // starts a fresh round.
            onLoadFinishedNotifier.reset();
            AttachedView attached = attachedView;
            if (attached != null) {
                // In one-shot mode this is the single refresh for the round; in aggressive mode
                // each loader has already refreshed on its own.
                if (oneShotNotification) {
                    attached.notifyDataSetChanged(false);
                }
                attached.onLoadFinished();
            }
        }
    };
    //flag that used to separate less notifyDataSetChanged calls.
    private boolean oneShotNotification;
    /**
     * Empty and non-empty results are handled the same way: each one counts as one finished
     * regular-ads search.
     */
    private AdsResultReceiver.OnResultListener adsResultListener = new
            AdsResultReceiver.OnResultListener() {
                @Override
                public void onEmpty() {
                    onComplete();
                }

                @Override
                public void onNonEmpty() {
                    onComplete();
                }

                private void onComplete() {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG + "." + BulkAdsLoader.this.hashCode(), "ads_complete");
                    }
                    // Decrement and store in valid range .
                    int inProgressResults = bulkSearchAdsInProgress
                            .decrementAndGet();
                    // With two searches counted, the first result gives 1 and nothing happens; the
                    // second gives 0 and marks side 1. A result arriving while the count is 0
                    // gives -1, which is clamped back to 0 and marks side 1 again.
                    if (inProgressResults <= 0) {
                        bulkSearchAdsInProgress.set(0);
                        bulkSearchAdsResultNotifier.completeAction1();
                        bulkSearchAdsResultNotifier.action();
                    }
                }
            };
    /**
     * Mirrors adsResultListener for the free-ads counter, marking side 2 of the same bulk
     * notifier.
     */
    private AdsResultReceiver.OnResultListener freeAdsResultListener = new
            AdsResultReceiver.OnResultListener() {
                @Override
                public void onEmpty() {
                    onComplete();
                }

                @Override
                public void onNonEmpty() {
                    onComplete();
                }

                private void onComplete() {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG + "." + BulkAdsLoader.this.hashCode(), "free_ads_complete");
                    }
                    // Decrement and store in valid range .
                    int inProgressResults = bulkSearchFreeAdsInProgress
                            .decrementAndGet();
                    if (inProgressResults <= 0) {
                        bulkSearchFreeAdsInProgress.set(0);
                        bulkSearchAdsResultNotifier.completeAction2();
                        bulkSearchAdsResultNotifier.action();
                    }
                }
            };

    /**
     * Manager that handles local data.
     *
     * @param oneShotNotification  Use one shot notification or set to false
     * to get aggressive notification after each local data loader get data.
     * @param view the view that stores all data and use ads loader itself.
     */
    public BulkAdsLoader(boolean oneShotNotification,
                         AttachedView view) {
        // The loader factories and callbacks dereference the view without further checks, so a
        // null view is rejected here.
        if (view == null) {
            throw new RuntimeException("Attached view is nullable");
        }
        this.oneShotNotification = oneShotNotification;
        this.attachedView = view;
    }

    private LocalLoader createAdsLocalLoader(
            final AttachedView attached) {
        return new AdsLocalLoader() {
            @Override
            public Activity getActivity() {
                return attached.getActivity();
            }

            @Override
            public String getPageName() {
                return attached.getPageName();
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor c) {
                // The cursor is swapped in before side 1 is marked, so the round-complete callback
                // sees the new data.
                attached.hideBottomProgress();
                attached.adsAdapterSwapCursor(c);
                // Notification when data is in cursor adapter.
                if (!oneShotNotification) {
                    attached.notifyDataSetChanged(false);
                }
                onLoadFinishedNotifier.completeAction1();
                onLoadFinishedNotifier.action();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                // Clears the adapter's reference to the cursor being reset, then lets the view
                // perform its own adapter cleanup.
                attached.detachEmptyView();
                attached.adsAdapterSwapCursor(null);
                attached.performSafeCursorSwapForAdapter();
            }
        };
    }

    private LocalLoader createFavoriteAdsLocalLoader(
            final AttachedView attached) {
        return new FavoriteAdsLocalLoader() {
            @Override
            public Activity getActivity() {
                return attached.getActivity();
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor c) {
                attached.hideBottomProgress();
                // Favorites feed the same side of the notifier as regular ads, because only one of
                // the two loaders is registered.
                attached.adsAdapterSwapFavoritesCursor(c);
                // Notification when data is in cursor adapter.
                if (!oneShotNotification) {
                    attached.notifyDataSetChanged(false);
                }
                onLoadFinishedNotifier.completeAction1();
                onLoadFinishedNotifier.action();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                attached.detachEmptyView();
                attached.adsAdapterSwapFavoritesCursor(null);
                // The regular-ads cursor is cleared too, so no cursor is left behind in the shared
                // ads adapter.
                attached.adsAdapterSwapCursor(null);
                attached.performSafeCursorSwapForAdapter();
            }
        };
    }

    private LocalLoader createFeaturedFreeAdsLocalLoader(
            final AttachedView attached) {
        return new FeaturedFreeAdsLocalLoader() {
            @Override
            public Activity getActivity() {
                return attached.getActivity();
            }

            @Override
            public String getPageName() {
                // This page name must match the one given to freeAdsEmptyResultReceiver and the
                // URI in fakeFreeAdsResultEmpty, or notifications would target another query.
                return attached.getPageName(attached.featured(), "zip");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor c) {
                attached.freeAdsAdapterSwapCursor(c);
                // The round is signalled before the progress check and the aggressive refresh
                // below, so in one-shot mode the view's refresh comes before any bottom progress
                // is shown.
                onLoadFinishedNotifier.completeAction2();
                onLoadFinishedNotifier.action();
                // While loading, the bottom progress is shown only when the ads adapter has no
                // regular items but does have featured ones.
                if (attached.loadingGet()) {
                    if (attached.adsAdapterHasItems()) {
                        // do nothing
                    } else {
                        // swap already called
                        boolean results = attached
                                .adsAdapterHasFeaturedItems();
                        if (results) {
                            attached.showBottomProgress();
                        }
                    }
                }
                // Notification when data is in cursor adapter.
                if (!oneShotNotification) {
                    attached.notifyDataSetChanged(false);
                }
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                attached.freeAdsAdapterSwapCursor(null);
            }
        };
    }

    /**
     * Wires both notifier callbacks and both receiver listeners. Until this runs, remote results
     * do not decrement the counters.
     */
    public void addCallbacks() {
        onLoadFinishedNotifier.addCallback(onLoadFinishedCallback);
        bulkSearchAdsResultNotifier.addCallback(bulkSearchAdsResultCallback);
        adsEmptyResultReceiver.setListener(adsResultListener);
        freeAdsEmptyResultReceiver.setListener(freeAdsResultListener);
    }

    /**
     * Accelerate loaders complete.
     * For instance in case when for the filter parameters no ads are came
     * from server this means that there
     * is no ads loaded in DB so you can notify the content resolver to finish
     * the {@see AdsLocalLoader} implementation.
     */
    public void fakeAdsResultEmpty() {
        // Counts as one completed regular-ads search, exactly as a real empty result would.
        adsResultListener.onEmpty();
        // Do notification when the loader exists
        if (adsLocalLoader == null) {
            return;
        }
        AttachedView attached = attachedView;
        if (attached != null) {
            // A null observer is passed, so every observer of this page's ad URI, including the
            // registered loader, is told to reload.
            LocalLoaderManager.notifyContentResolver(Contract.Ad
                    .contentUriWithPath(attached.getPageName()), null);
        }
    }

    /**
     * Accelerate loaders complete.
     * Same as the {@see fakeAdsResultEmpty} but used for free ads loader.
     */
    public void fakeFreeAdsResultEmpty() {
        // Decrements the free-ads counter as one finished search.
        freeAdsResultListener.onEmpty();
        // Do notification when the loader exists
        if (freeAdsLocalLoader == null) {
            return;
        }
        AttachedView attached = attachedView;
        if (attached != null) {
            // Uses the same featured page name as the free-ads loader and receiver.
            LocalLoaderManager.notifyContentResolver(Contract.Ad.contentUriWithPath(attached.getPageName(attached.featured(), "zip")),
                    null);
        }
    }

    /**
     * Remote bulk loading actions counters.
     */
    public void incrementAdsSearchCounter() {
        // Call once per remote request before it is sent, so that its result cannot drive the
        // counter below the number still pending.
        bulkSearchAdsInProgress.incrementAndGet();
    }

    public void incrementFreeAdsSearchCounter() {
        bulkSearchFreeAdsInProgress.incrementAndGet();
    }

    public void initLoader(int id) {
        localLoaderManager.initLoader(id);
    }

    public void registerLoadersIn() {
        // Builds a manager over the view's LoaderManager; calling this again replaces the manager
        // and creates new loader instances.
        registerLoadersIn(new LocalLoaderManager(attachedView.loaderManager()));
    }

    public void removeCallbacks() {
        // Detaching the listeners stops remote results from changing the counters or reaching the
        // view.
        onLoadFinishedNotifier.removeCallback(onLoadFinishedCallback);
        bulkSearchAdsResultNotifier.removeCallback(bulkSearchAdsResultCallback);
        adsEmptyResultReceiver.setListener(null);
        freeAdsEmptyResultReceiver.setListener(null);
    }

    public void resetSearchAdsResultNotifier() {
        // Clears the bulk notifier's state without touching either in-progress counter.
        bulkSearchAdsResultNotifier.reset();
    }

    public void restartLoader(int id) {
        localLoaderManager.restartLoader(id);
    }

    public void registerLoadersIn(LocalLoaderManager localLoaderManager) {
        // The loader ids used later by initLoader and restartLoader are resolved through this
        // manager, so it cannot be null.
        if (localLoaderManager == null) {
            throw new RuntimeException("Local loader manager can't be null");
        }
        this.localLoaderManager = localLoaderManager;
        // Init local loaders based on current active page.
        int adsLoaderId = attachedView.adsLoaderId();
        // If the id matches neither resource, no ads-side loader is registered and only the
        // free-ads loader will mark side 2.
        if (adsLoaderId == R.string.loader_favorite_ads) {
            favAdsLocalLoader =
                    createFavoriteAdsLocalLoader(attachedView);
            this.localLoaderManager.registerLoader(favAdsLocalLoader);
        } else if (adsLoaderId == R.string.loader_ads) {
            adsLocalLoader =
                    createAdsLocalLoader(attachedView);
            this.localLoaderManager.registerLoader(adsLocalLoader);
        }
        freeAdsLocalLoader =
                createFeaturedFreeAdsLocalLoader(attachedView);
        this.localLoaderManager.registerLoader(freeAdsLocalLoader);
        // Init receivers page names.
        adsEmptyResultReceiver.setPageName(attachedView.getPageName());
        freeAdsEmptyResultReceiver.setPageName(attachedView.getPageName(attachedView.featured(), "zip"));
    }

    /**
     * The screen this loader drives. Every cursor swap, progress indicator and refresh goes
     * through these methods.
     */
    public interface AttachedView {
        void loaded();

        LoaderManager loaderManager();

        /**
         * The value passed with "zip" to getPageName to build the featured free-ads page name.
         */
        String featured();

        String getPageName();

        String getPageName(String featured, String zip);

        /**
         * Compared with R.string.loader_favorite_ads and R.string.loader_ads to choose the
         * ads-side loader.
         */
        int adsLoaderId();

        void adsAdapterSwapFavoritesCursor(Cursor c);

        boolean adsAdapterHasFeaturedItems();

        boolean loadingGet();

        void hideBottomProgress();

        void showBottomProgress();

        void adsAdapterSwapCursor(Cursor c);

        boolean adsAdapterHasItems();

        void detachEmptyView();

        void performSafeCursorSwapForAdapter();

        void freeAdsAdapterSwapCursor(Cursor cursor);

        Activity getActivity();

        /**
         * BulkAdsLoader always passes false.
         */
        void notifyDataSetChanged(boolean clearCache);

        /**
         * Called after one local round completes, after the one-shot refresh when that mode is on.
         */
        void onLoadFinished();
    }
}
