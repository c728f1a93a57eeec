/*
 * Shows ads in a RecyclerView by handing data, counts, view types and view creation to a wrapped
 * cursor-based AdsAdapter. The constructor builds that adapter anonymously so its binding fills
 * each AdView, starts an AdExtInfoLoader and tags the view with the position and loader.
 * onCreateViewHolder adds a touch listener and a click listener to each view. The last touch-down
 * point is stored in shared fields and reported with the next click. onBindViewHolder chooses the
 * section header first and then hands binding to the wrapped adapter.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.adapter.AdsAdapter;
import com.elsanix.library.adapter.BaseAdsAdapter;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.interfaces.ViewWithHeader;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdGroupingInfo;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.elsanix.library.model.material.AdViewHolder;
import com.elsanix.library.view.extra.material.MaterialAdsViewsFactory;
import com.velvetro.aspects.annotations.AMainThread;

import java.lang.ref.WeakReference;

@SuppressWarnings("WeakerAccess")
public final class MaterialAdsAdapter extends RecyclerView.Adapter<AdViewHolder> implements OnViewClickListenerParent<Category> {

    /**
     * Written only on ACTION_DOWN by recordTouchCoordinates and read by dispatchItemClick; one
     * pair serves every item, so a click reports the latest touch-down in the list.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;
    /**
     * Set by the constructor; most delegating methods dereference it without a null check, while
     * getCategoryHref, setCategoryHref and splitAds tolerate null.
     */
    private AdsAdapter cursorAdapter;
    private Context context;
    private OnViewClickListener onViewClickListener;

    public MaterialAdsAdapter(Context context, Cursor cursor) {
        setContext(context);

        // The anonymous subclass replaces the views factory and the per-item binding, so views and
        // binding come from the material package.
        setCursorAdapter(new AdsAdapter(context, cursor, 0) {
            private ViewsFactory viewsFactory;

            @Override
            public ViewsFactory getViewsFactory() {
                // Created once with the category href current at the first call and reused
                // afterwards.
                if (viewsFactory == null) {
                    viewsFactory = new MaterialAdsViewsFactory(getCategoryHref());
                }
                return viewsFactory;
            }

            @Override
            public void bindView(final int position, final View view, Ad ad) {
                AdView adView = (AdView) view;

                // A recycled view may still hold a loader from an earlier binding, so cancelLoader
                // runs before the new loader starts.
                cancelLoader(adView);
                getWeakCache().add(new WeakReference<>(adView));

                boolean favorite = isAdFavorite(ad);

                // The progress bar shows only for a present ad that is not loaded and has an empty
                // description; a null ad hides it.
                if (ad != null && !ad.isLoaded() && TextUtils.isEmpty(ad.getDesc())) {
                    adView.showProgressBar();
                } else {
                    adView.hideProgressBar();
                }

                if (ad != null) {
                    adView.setData(ad);
                }

                // Applied even when ad is null, while setData and the loader are skipped in that
                // case.
                adView.setFavorite(favorite);
                if (ad != null) {
                    AdExtInfoLoader loader = new AdExtInfoLoader(adView, ad, getCategoryHref());
                    // The tag pairs the binding-time position with the loader; dispatchItemClick
                    // later reads the ad back from this loader, not from the cursor.
                    view.setTag(new BaseAdsAdapter.ViewTag(position, loader));
                    // A successful load goes to onAdLoaded; a failure does nothing, so the view
                    // keeps whatever setData showed.
                    loader.load(new AdExtInfoLoader.LoaderListener() {
                        @Override
                        public void onSuccess(Ad ad, boolean fromCache) {
                            onAdLoaded(ad);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }
            }
        });
    }

    public void adsAdapterEmptyViewText(int resId) {
        getCursorAdapter().adsAdapterEmptyViewText(resId);
    }

    public int adsCount() {
        return getCursorAdapter().adsCount();
    }

    public Cursor cursor() {
        return getCursorAdapter().getCursor();
    }

    public Cursor favoritesCursor() {
        return getCursorAdapter().favoritesCursor();
    }

    public int featuredAdsCount() {
        return getCursorAdapter().featuredAdsCount();
    }

    public Cursor featuredCursor() {
        return getCursorAdapter().featuredCursor();
    }

    public String getCategoryHref() {
        return getCursorAdapter() != null ? getCursorAdapter().getCategoryHref() : null;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AdsAdapter getCursorAdapter() {
        return cursorAdapter;
    }

    public void setCursorAdapter(AdsAdapter cursorAdapter) {
        this.cursorAdapter = cursorAdapter;
    }

    public Ad getItem(int position) {
        return getCursorAdapter().getItem(position);
    }

    @Override
    public int getItemCount() {
        // Positions map one to one onto the wrapped adapter's rows, with no extra header or footer
        // rows added here.
        return getCursorAdapter().getCount();
    }

    @Override
    public long getItemId(int position) {
        return getCursorAdapter().getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getCursorAdapter().getItemViewType(position);
    }

    @Override
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    @Override
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void destroy() {
        getCursorAdapter().destroy();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void setCategoryHref(String categoryHref) {
        if (getCursorAdapter() != null) {
            getCursorAdapter().setCategoryHref(categoryHref);
        }
    }

    @AMainThread
    public void swapCursor(Cursor cursor) {
        getCursorAdapter().swapCursor(cursor);
    }

    public void swapFavorites(Cursor cursor) {
        getCursorAdapter().swapFavorites(cursor);
    }

    public void swapFeatured(Cursor cursor) {
        getCursorAdapter().swapFeatured(cursor);
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        Ad ad = getCursorAdapter().getItem(position);
        // eBay ads get a local/nationwide section header where their group sequence begins
        if (ad != null && holder.itemView instanceof ViewWithHeader) {
            if ("ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad))) {
                if (position == 0) {
                    showHeader(ad, (ViewWithHeader) holder.itemView);
                } else if (position > 0) {
                    // The header depends on the previous ad, so each bind looks at position - 1 in
                    // the wrapped adapter.
                    Ad adPrev = getCursorAdapter().getItem(position - 1);

                    if (adPrev != null) {
                        boolean prevEbay = "ebay".equalsIgnoreCase(AdHelper.groupPurpose(adPrev));

                        if (!prevEbay) {
                            showHeader(ad, (ViewWithHeader) holder.itemView);
                        } else if (prevEbay) {
                            AdGroupingInfo groupingInfo = ad.getAdGroupingInfo();
                            AdGroupingInfo groupingInfoPrev = adPrev.getAdGroupingInfo();

                            if (groupingInfo != null && groupingInfoPrev != null) {
                                int sequence = groupingInfo.getSequence();
                                int sequencePrev = groupingInfoPrev.getSequence();

                                // A change of group sequence starts a section. For example, a
                                // previous sequence of 0 and a current sequence of 1 shows the
                                // nationwide header. Equal sequences hide the header, so recycled
                                // views drop an old header.
                                if (sequence == 1 && sequencePrev == 0) {
                                    ((ViewWithHeader) holder.itemView).showHeader(R.string.ebay_text_nationwide);
                                } else if (sequence == 0 && sequencePrev == 1) {
                                    ((ViewWithHeader) holder.itemView).showHeader(R.string.ebay_text_local);
                                } else if (sequence == 0 && sequencePrev == 0) {
                                    ((ViewWithHeader) holder.itemView).hideHeader();
                                } else if (sequence == 1 && sequencePrev == 1) {
                                    ((ViewWithHeader) holder.itemView).hideHeader();
                                }
                            } else {
                                ((ViewWithHeader) holder.itemView).hideHeader();
                            }
                        }
                    } else {
                        ((ViewWithHeader) holder.itemView).hideHeader();
                    }
                }
            } else {
                ((ViewWithHeader) holder.itemView).hideHeader();
            }
        }

        // The header is set before the wrapped bindView, which fills the rest of the same view.
        getCursorAdapter().bindView(position, holder.itemView, ad);
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType goes back to the wrapped adapter, so it creates the
        // matching layout.
        View view = getCursorAdapter().newView(getContext(), viewType, parent);

        view.setOnClickListener((v) -> {
            dispatchItemClick(v);
        });

        // The touch listener returns false, so the event still reaches the click listener, and the
        // recorded point is ready before the click fires.
        view.setOnTouchListener((v, event) -> recordTouchCoordinates(v, event));

        return new AdViewHolder(view);
    }

    /**
     * Returns false when no wrapped adapter is set.
     */
    public boolean splitAds() {
        if (getCursorAdapter() != null) {
            return getCursorAdapter().splitAds();
        } else {
            return false;
        }
    }

    public void splitAds(boolean split) {
        if (getCursorAdapter() != null) {
            getCursorAdapter().splitAds(split);
        }
    }

    /**
     * The click is ignored when the view has no ViewTag, the loader has no ad, or no listener is
     * registered. The reported position is the one stored at bind time.
     */
    private void dispatchItemClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof BaseAdsAdapter.ViewTag) {
            BaseAdsAdapter.ViewTag viewTag = (BaseAdsAdapter.ViewTag) tag;
            Ad ad = viewTag.loader.getAd();
            if (ad != null) {
                OnViewClickListener onViewClickListener = getOnViewClickListener();
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(viewTag.position, ad, lastTouchedViewXCoord, lastTouchedViewYCoord);
                }
            }
        }
    }

    // Remembers the touch-down point in the parent's coordinates; never consumes the event
    private boolean recordTouchCoordinates(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchedViewXCoord = (int) event.getX();
            lastTouchedViewYCoord = (int) event.getY();

            final Rect itemHitRect = new Rect();
            view.getHitRect(itemHitRect);

            // getHitRect gives the item's bounds in its parent, so adding left and top shifts the
            // item-local point. For example, a touch at (10, 20) in an item whose rect starts at
            // (0, 300) is stored as (10, 320).
            lastTouchedViewXCoord += itemHitRect.left;
            lastTouchedViewYCoord += itemHitRect.top;
        }
        return false;
    }

    /**
     * Chooses the header from the ad's own sequence: 0 gives the local text and 1 gives the
     * nationwide text. Null input or no grouping info leaves the view unchanged.
     */
    private void showHeader(Ad ad, ViewWithHeader view) {
        if (ad != null && view != null) {
            AdGroupingInfo groupingInfo = ad.getAdGroupingInfo();
            if (groupingInfo != null) {
                int sequence = groupingInfo.getSequence();
                if (sequence == 0) {
                    view.showHeader(R.string.ebay_text_local);
                } else if (sequence == 1) {
                    view.showHeader(R.string.ebay_text_nationwide);
                }
            }
        }
    }

}
