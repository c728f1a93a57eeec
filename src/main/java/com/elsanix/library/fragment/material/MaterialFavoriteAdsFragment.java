/*
 * Shows the user's favorite ads in a swipeable list that a CursorLoader fills from the favorites
 * content URI, newest timestamp first. onInitViews starts the loader and installs an adapter whose
 * bindView shows each stored ad and, when the stored copy is older than a set period, reloads it
 * and writes the result back. Each row's tag holds either the Ad or the AdExtInfoLoader working on
 * it, and the click listener reads either to open the ad page. List scroll state is saved before a
 * reload that follows an unfavorite, or restored from the position given to activate, and then
 * reapplied.
 */
package com.elsanix.library.fragment.material;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.adapter.BaseAdsAdapter;
import com.elsanix.library.adapter.FavoriteAdsAdapter;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.BaseListFragment;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.extra.material.MaterialFavoriteAdsViewsFactory;
import com.elsanix.library.view.material.MaterialFavoriteAdView;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ScreenSizeManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@AFragmentPage(vvalue = R.string.page_material_favorite_ads)
public class MaterialFavoriteAdsFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    protected static final int ALL_FAVORITE_ADS_LOADER = 1;
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected BridgeTextView emptyView;
    protected SwipeListView listView;
    /**
     * Set by ACTION_BEFORE_UNFAVORITE and cleared by the next onLoadFinished, so only the load
     * after an unfavorite saves and reapplies the list state.
     */
    private final AtomicBoolean scheduleListViewStateRestore = new AtomicBoolean();
    /**
     * Set by activate when the restored bundle carries a position, and consumed once by
     * onInitViews to pick position restore over the saved-instance restore.
     */
    private final AtomicBoolean scheduleListViewStateRestoreToPosition = new AtomicBoolean();
    /**
     * Set once the first cursor arrives, and passed along with favoritesCount to
     * influxFavoritesAppeared.
     */
    private AtomicBoolean gotFavoritesCount = new AtomicBoolean();
    private int favoritesCount;
    private FavoriteAdsAdapter adsAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Context overload runs onAttachAction only when Compatibility.atLeastM23() is true.
        // This one runs it only when it is false.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    /**
     * Both overloads route here so the action bar is set up once per attach, even when the
     * platform calls both overloads.
     */
    private void onAttachAction() {
        setupActionBar(R.string.page_material_favorite_ads);
    }

    @Override
    public void activate(Bundle restoredState, Object... params) {
        super.activate(restoredState, params);

        // The flag and timeout are passed for the @APitStop annotation; the method body only
        // reports favoritesCount.
        influxFavoritesAppeared(gotFavoritesCount, new AtomicBooleanTimeout(Long.MAX_VALUE));

        // EXTRA_POSITION is the key showAdPage puts the clicked position under.
        if (restoredState != null && restoredState.containsKey("EXTRA_POSITION")) {
            restoreListViewState(restoredState.getInt("EXTRA_POSITION"));
            scheduleListViewStateRestoreToPosition.set(true);
        }
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        // Here we want to disable search actions
    }

    //region Data
    @Override
    public Object notify(Bundle params) {
        // Cases that break fall through to super.notify; cases that return skip it.
        int action = extractAction(params);
        switch (action) {
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_favorite_ads;

            case Constants.ACTION_BEFORE_UNFAVORITE:
                scheduleListViewStateRestore.set(true);
                break;

            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_material_favorite_ads);
                break;

            case Constants.ACTION_RESTORE_CATEGORIES_PAGE:
                return true;

            case Constants.ACTION_GO_BACK:
                switchToCategoriesPage();
                return true;
        }
        return super.notify(params);
    }

    @Override
    protected void onAdapterCleanup() {
        getAdsAdapter().destroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        switch (loaderId) {
            case ALL_FAVORITE_ADS_LOADER:
                // A null projection selects all columns, and null selection arguments select every
                // favorite row.
                return new CursorLoader(getActivity(),
                                        Contract.FavoriteAd.contentUri,
                                        null,
                                        null,
                                        null,
                                        "timestamp DESC");
            default:
                return null;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case ALL_FAVORITE_ADS_LOADER:
                ListView listView = getListView();
                // Clearing the empty view and the cursor makes the adapter drop the old cursor
                // before the loader releases it.
                if (listView != null) {
                    listView.setEmptyView(null);
                }

                BaseAdsAdapter adapter = getAdsAdapter();
                if (adapter != null) {
                    adapter.swapCursor(null);
                }
                performSafeCursorSwap(adapter);
                break;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor cursor) {
        switch (loader.getId()) {
            case ALL_FAVORITE_ADS_LOADER:
                Bundle savedState = null;
                // getAndSet consumes the flag, so the state is captured from the rows still on
                // screen, before the new cursor replaces them.
                if (scheduleListViewStateRestore.getAndSet(false)) {
                    savedState = new Bundle();
                    saveListViewState(savedState);
                }

                // A null cursor counts as zero favorites.
                favoritesCount = null != cursor ? cursor.getCount() : 0;
                gotFavoritesCount.set(true);

                final Bundle savedStateFinal = savedState;
                // Posting defers the swap until after the current UI task, and on a first load
                // that task is onInitViews, which creates the adapter after calling initLoader.
                getListView().post(() -> swapCursorAndRestoreState(cursor, savedStateFinal));
                break;
        }
    }

    private void swapCursorAndRestoreState(Cursor newCursor, Bundle savedState) {
        FavoriteAdsAdapter adapter = getAdsAdapter();
        if (adapter != null) {
            // If the adapter is not set yet, the cursor is not swapped in, but any saved state is
            // still applied below.
            adapter.swapCursor(newCursor);

            // The empty view's visibility listener shows progress while the list is empty, so a
            // finished empty load must hide progress here and replace the text with the empty
            // message.
            if (adapter.isEmpty()) {
                hideProgress();
                TextView emptyView = getEmptyView();
                if (emptyView != null) {
                    emptyView.setText(R.string.fragment_fav_empty_message);
                }
            }
        }

        // The saved bundle is handed back, the restore-attempt count is reset and the restore is
        // run, in that order.
        if (savedState != null) {
            restoreListViewState(savedState);
            resetRestoreAtempts();
            restoreListViewState();
        }
    }

    //endregion Data
    //region UI
    protected void onInitViews() {

        // Only one restore path runs: the position given to activate wins over the saved instance
        // state.
        if (hasRestoredState()) {
            if (scheduleListViewStateRestoreToPosition.getAndSet(false)) {
                restoreListViewState();
            } else {
                onRestoreInstanceState(getSavedInstanceState());
            }
        }

        // initLoader comes before the adapter exists; the posted swap in onLoadFinished covers
        // that case.
        getLoaderManager().initLoader(ALL_FAVORITE_ADS_LOADER, null, this);

        FavoriteAdsAdapter adapter = new FavoriteAdsAdapter(getActivity(), null, false) {
            private final String TAG = FavoriteAdsAdapter.class.getSimpleName() + " material";
            private ViewsFactory viewsFactory;

            @Override
            public ViewsFactory getViewsFactory() {
                if (viewsFactory == null) {
                    viewsFactory = new MaterialFavoriteAdsViewsFactory();
                }
                return viewsFactory;
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {

                MaterialFavoriteAdView materialFavoriteAdView = (MaterialFavoriteAdView) view;
                // Rows are recycled, so any loader still working for the row's previous ad is
                // cancelled before rebinding.
                cancelLoader(materialFavoriteAdView);

                {
                    // A weak reference lets the adapter reach live rows without keeping them from
                    // being garbage collected.
                    this.getWeakCache().add(new WeakReference<>(materialFavoriteAdView));
                }

                final Ad ad = exchangeAd(Ad.fromCursor(cursor));
                materialFavoriteAdView.setData(ad);
                materialFavoriteAdView.setFavorite(true);

                // The period is in milliseconds: in a debug build an ad last updated 400000 ms ago
                // exceeds 300000 and is reloaded, while in a release build it stays under 43200000
                // and is shown as stored.
                long shortConfirmationPeriod = VelvetroApplication.DEBUG
                                                    ? 300000
                                                    : 43200000;

                long elapsed = System.currentTimeMillis() - ad.getUpdateTimestamp();
                boolean updateNeeded = elapsed > shortConfirmationPeriod;
                if (updateNeeded) {
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Update favorite ad, after "
                            + elapsed + "ms");

                    // The loader works on a copy marked not loaded, while the view keeps showing
                    // ad.
                    Ad adCopy = ad.copy();
                    adCopy.setIsLoaded(false);
                    AdExtInfoLoader loader = new AdExtInfoLoader(materialFavoriteAdView, adCopy, null);
                    // While loading, the tag is the loader, so a click opens whatever ad the
                    // loader holds.
                    view.setTag(loader);

                    loader.load(new AdExtInfoLoader.LoaderListener() {
                        @Override
                        public void onSuccess(Ad adNew, boolean forced) {
                            // Stamping the current time keeps later binds within the period from
                            // reloading this ad.
                            adNew.setUpdateTimestamp(System.currentTimeMillis());
                            // On a forced result the loader stays as the tag.
                            if (!forced) {
                                materialFavoriteAdView.setTag(adNew);
                            }

                            onAdLoaded(adNew);

                            // Writing the refreshed ad back means the next query returns the
                            // updated row and timestamp.
                            ContentProvidersHelper.fads().update(adNew, false);
                        }

                        @Override
                        public void onFail() {
                            // On failure the tag falls back to the stored ad, so the row can still
                            // be opened.
                            materialFavoriteAdView.setTag(ad);
                        }

                    });

                } else {
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "Show favorite ad, update is not needed");
                    materialFavoriteAdView.setTag(ad);
                }
            }
        };

        setAdsAdapter(adapter);

        getEmptyView().setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener() {
            @Override
            public void setVisibility(int visibility) {
                // Progress tracks the empty view: visible empty view means no rows yet, so
                // progress is shown.
                if (visibility == View.VISIBLE) {
                    showProgress();
                } else {
                    hideProgress();
                }
            }
        });
        getListView().setDivider(null);
        // A negative divider height of 8 dp pulls each row up onto the previous one.
        getListView().setDividerHeight(
                -ResourcesManager.getInstance().dpiToPixels(8.0f));
        getListView().setEmptyView(getEmptyView());
        getListView().setAdapter(adapter);

        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tag is either a loader or an Ad, as set in bindView; any other tag leaves ad
                // null and the click does nothing.
                if (null != view) {
                    Object tag = view.getTag();
                    Ad ad = null;
                    if (tag instanceof AdExtInfoLoader) {
                        AdExtInfoLoader loader = (AdExtInfoLoader) tag;
                        ad = loader.getAd();
                    } else if (tag instanceof Ad) {
                        ad = (Ad) tag;
                    }

                    if (ad != null) {
                        // Deleted ads are not opened; a toast explains why.
                        if (!ad.isDeleted()) {
                            showAdPage(position, ad);
                        } else {
                            ToastManager.getInstance().showToast(
                                    R.string.toast_expired_ad_cant_be_opened);
                        }
                    }
                }
            }
        });

        int screenWidth = ScreenSizeManager.getInstance().screenSize().getWidth();
        // On a screen 1080 px wide where 100 dp is 300 px, the offset is 780 px.
        getListView().setOffsetLeft(screenWidth
                - ResourcesManager.getInstance().dpiToPixels(100.0f)); // amount dp from right

        hideSearchActionBar();
    }

    protected BridgeTextView getEmptyView() {
        return emptyView;
    }

    @Override
    protected SwipeListView getListView() {
        return listView;
    }
    //endregion UI

    //region Adapter
    private FavoriteAdsAdapter getAdsAdapter() {
        return adsAdapter;
    }

    private void setAdsAdapter(FavoriteAdsAdapter adapter) {
        this.adsAdapter = adapter;
    }

    @AFragmentsTransition(page = R.string.page_material_ads,
                          animationIn = R.animator.fade_in,
                          animationOut = R.animator.fade_out,
                          target = R.id.activity_frame,
                          uniquePage = true)
    public Bundle showAdPage(int position, Ad ad) {
        // The returned bundle carries the arguments for the page named in @AFragmentsTransition;
        // the position goes under EXTRA_POSITION, which activate reads back.
        Influx.INSTANCE.favoritesOpened();

        Bundle params = new Bundle();
        params.putInt("EXTRA_POSITION", position);
        params.putParcelable("EXTRA_AD", ad);
        params.putString("EXTRA_FROM_PAGE_TYPE", FromPageType.FROM_FAVORITES.toString());
        return params;
    }
    //endregion Adapter

    //region Analytics

    @APitStop(vvalue = R.string.pitstop_wait_for_atomic_boolean)
    private void influxFavoritesAppeared(AtomicBoolean value, AtomicBooleanTimeout timeout) {
        Influx.INSTANCE.favoritesAppeared(favoritesCount);
    }

    //endregion Analytics

}
