/*
 * Arranges a cursor of ads behind an optional featured block, using five view types: ad, featured
 * ad, featured title, view more and empty. getCount, getItemViewType and getItem share one
 * position scheme derived from the capped featured count and the splitAds flag, so a change to one
 * must be matched in the others. Favorite links from a separate cursor are kept sorted for binary
 * search. Ads passed to onAdLoaded replace rows with the same link until the main cursor is
 * swapped to null.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.extra.AdExtInfoLoader;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class BaseAdsAdapter extends BaseCursorAdapter {

	private static final String TAG = BaseAdsAdapter.class.getSimpleName();

	private Cursor featuredCursor;
	private Cursor favoritesCursor;
	private String[] favoriteAdsLinks;
	private String categoryHref;

    /**
     * Weak references to live ad views, walked by destroy and swapFavorites; cleared references
     * are skipped.
     */
    private HashSet<WeakReference<AdView>> weakCache;

    /**
     * Loaded ads keyed by link: filled by onAdLoaded, read by exchangeAd, and cleared when the
     * main cursor is swapped to null.
     */
    private HashMap<String, Ad> loadedAdsByLink;

	private int emptyViewText;

    /**
     * True in every constructor; when false, featured rows sit directly before the ads with no
     * title, view-more or empty rows.
     */
    private boolean splitAds;

    public BaseAdsAdapter(Context context, Cursor c) {
        super(context, c);
        weakCache = new HashSet<>();
        splitAds = true;
        loadedAdsByLink = new HashMap<>();
    }
    
    public BaseAdsAdapter(Context context, Cursor c, boolean autoRequery) {
    	super(context, c, autoRequery);
    	weakCache = new HashSet<>();
    	splitAds = true;
        loadedAdsByLink = new HashMap<>();
    }
    
    public BaseAdsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        weakCache = new HashSet<>();
        splitAds = true;
        loadedAdsByLink = new HashMap<>();
    }

	/**
	 * Cancels the view's own work and, when its tag is a ViewTag, the loader kept there; a null
	 * view is ignored.
	 */
	protected void cancelLoader(AdView adView) {
		if(adView != null) {
			adView.cancel();

			Object tag = adView.getTag();
			if(tag instanceof ViewTag) {
				ViewTag viewTag = (ViewTag) tag;

				if(viewTag.loader != null) {
					viewTag.loader.cancel();
				}
			}
		}
	}

    public boolean splitAds() {
        return splitAds;
    }

    public void splitAds(boolean flag) {
        splitAds = flag;
    }

	public void destroy() {
		for (WeakReference<AdView> weakReference : getWeakCache()) {
			if(weakReference != null) {
				AdView view = weakReference.get();
				cancelLoader(view);
			}
		}
	}

	public static final class ViewTag {
		public final int position;
		public final AdExtInfoLoader loader;

		public ViewTag(int position, AdExtInfoLoader loader) {
			super();
			this.position = position;
			this.loader = loader;
		}
	}

    /**
     * Placeholder for title, view-more and empty rows; its posting id is the resource id as text,
     * so getItemId returns that id. A non-positive resource id leaves the ad blank.
     */
    private Ad titledAd(int title) {

        Ad ad = new Ad();

        if(title > 0) {
            ad.setTitle(ResourcesManager.getInstance().getString(title));
            ad.setPostingId(String.valueOf(title));
            ad.setIsLoaded(true);
        }

        return ad;
    }


    public void adsAdapterEmptyViewText(int resId) {
    	emptyViewText = resId;
    }

	public Cursor cursor() {
		return super.getCursor();
	}
	
	/**
	 * The replaced cursor is closed unless it is the same object or already closed, so unless it
	 * equals the new cursor the returned cursor is closed.
	 */
	public Cursor swapCursor(Cursor newCursor) {
        if(newCursor == null) {
            loadedAdsByLink.clear();
        }

		Cursor oldCursor = super.swapCursor(newCursor);
		if(oldCursor != newCursor && oldCursor != null && !oldCursor.isClosed()) {
			oldCursor.close();
		}

		return oldCursor;
	}

	/**
	 * Closes the old featured cursor under the same rule as swapCursor; no data-set notification
	 * is sent here.
	 */
	public void swapFeatured(Cursor newFeaturedCursor) {
		Cursor oldCursor = featuredCursor;
		if (oldCursor != newFeaturedCursor && oldCursor != null
				&& !oldCursor.isClosed()) {
			featuredCursor.close();
		}
		featuredCursor = newFeaturedCursor;

	}

	public Cursor featuredCursor() {
		return featuredCursor;
	}

	public void swapFavorites(Cursor newFavoritesCursor) {
        Cursor oldCursor = favoritesCursor;
        if(oldCursor != newFavoritesCursor && oldCursor != null && !oldCursor.isClosed()) {
        	favoritesCursor.close();
        }
        favoritesCursor = newFavoritesCursor;
        
        if(newFavoritesCursor == null || newFavoritesCursor.isClosed()) {
        	setFavoriteAds(null);
        	return;
        }
        
        // Links come from ads decoded from the blob in the object column; rows lacking that column
        // or a link are skipped.
        List<String> keys = new ArrayList<>();

        for (newFavoritesCursor.moveToFirst(); !newFavoritesCursor.isAfterLast(); newFavoritesCursor.moveToNext()) {

            int objColumnIndex = newFavoritesCursor.getColumnIndex("object");

            if (objColumnIndex >= 0) {
                byte[] blob = newFavoritesCursor.getBlob(objColumnIndex);

                Ad ad = Ad.fromBlob(blob);

                String link = ad != null ? ad.getLink() : null;

                if(link != null) {
                    keys.add(link);
                }
            }
        }

        setFavoriteAds(keys.toArray(new String[keys.size()]));

        // Updates the favorite flag of every live view holding an ad, so shown rows change without
        // rebinding.
        for (WeakReference<AdView> weakReference : getWeakCache()) {
            if(weakReference != null) {
                AdView view = weakReference.get();
                if(view != null) {
                    Ad data = view.getData();
                    if(data != null) {
                        view.setFavorite(isAdFavorite(data));
                    }
                }
            }
        }
	}
	
	public Cursor favoritesCursor() {
		return favoritesCursor;
	}

	/**
	 * Binary search is valid because setFavoriteAds sorts the links; a null ad, link or array
	 * gives false.
	 */
	protected boolean isAdFavorite(Ad ad) {
		String link = ad != null ? ad.getLink() : null;

		return favoriteAdsLinks != null && link != null
				&& Arrays.binarySearch(favoriteAdsLinks, link) >= 0;
	}

	/**
	 * Sorts the given array in place; null clears all favorites.
	 */
	public void setFavoriteAds(String[] favoriteAds) {
		if (favoriteAds != null) {
			Arrays.sort(favoriteAds);
		}
		this.favoriteAdsLinks = favoriteAds;
	}

	/**
	 * Example with 3 featured ads, splitAds on and regular ads present: position 0 is the title, 1
	 * to 3 read featured rows 0 to 2, 4 is view more, and position 5 reads main row 0 (indent 3 +
	 * 2). Closed cursors or unknown types give null.
	 */
	@Override
    public Ad getItem(int position) {
		int viewType = getItemViewType(position);

        if(viewType == 0) {
            int featuredItemsCount = getFeaturedCount();

            int itemIndent = 0;

            if(featuredItemsCount > 0) {
                if (splitAds) {
                    itemIndent = featuredItemsCount + (adsCount() > 0 ? 2 : 3);
                } else {
                    itemIndent = featuredItemsCount;
                }
            }

            Cursor cursor = super.getCursor();

            Object baseCursor = cursor != null && !cursor.isClosed() ? super.getItem(position - itemIndent) : null;

            if(baseCursor != null && baseCursor instanceof Cursor) {
                return exchangeAd(Ad.fromCursor((Cursor) baseCursor));
            }
        } else if(viewType == 1) {
            if(featuredCursor != null && !featuredCursor.isClosed()) {
                featuredCursor.moveToPosition(position - (splitAds ? 1 : 0));
                return exchangeAd(Ad.fromCursor(featuredCursor));
            }
        } else if(viewType == 2) {
            return titledAd(R.string.fragment_ads_featured_items_title);
        } else if(viewType == 3) {
            return titledAd(R.string.fragment_ads_featured_items_view_more);
        } else if(viewType == 4) {
            int emptyTitle = emptyViewText > 0 ? emptyViewText : R.string.common_empty;
            return titledAd(emptyTitle);
        }

        return null;
    }

    /**
     * Parses the posting id as a long; a null item, empty id or non-numeric id gives -1.
     */
    @Override
    public long getItemId(int position) {

        Ad ad = getItem(position);
        String postingId = ad != null ? ad.getPostingId() : null;

        if(!TextUtils.isEmpty(postingId)) {
            try {
                return Long.valueOf(postingId);
            } catch (Exception e) {
                return -1;
            }
        }

        return -1;
    }

    /**
     * Returns the copy that onAdLoaded stored under the same link, otherwise the given ad.
     */
    protected Ad exchangeAd(Ad ad) {
        Ad ret = ad;
        if(ad != null) {
            String link = ad.getLink();
            Ad loadedAd = loadedAdsByLink.get(link);
            ret = loadedAd != null ? loadedAd : ad;
        }

        return ret;
    }

    /**
     * Ads with an empty link are not kept; a later ad with the same link replaces the earlier one.
     */
    public void onAdLoaded(Ad ad) {
        if(ad != null) {
            String link = ad.getLink();
            if(!TextUtils.isEmpty(link)) {
                loadedAdsByLink.put(link, ad);
            }
        }
    }

	/**
	 * With featured ads and splitting, adds 2 rows (title, view more), or 3 when there are no
	 * regular ads, the third being the empty row. Example: 3 featured, no ads: 3 + 3 + 0 = 6.
	 */
	public int getCount() {
		int featuredCount = getFeaturedCount();
		return featuredCount > 0 ? featuredCount + (splitAds ? (adsCount() > 0 ? 2 : 3) : 0) + super.getCount() : super.getCount();
	}

	// view types: 0 - ad, 1 - featured ad, 2 - featured title, 3 - view more, 4 - empty
	@Override
	public int getItemViewType(int position) {
		// Example with 3 featured and splitting: 0 title, 1 to 3 featured, 4 view more, then ads
		// from 5, or the empty row at 5 when there are no ads. Without splitting, 0 to 2 are
		// featured.
		int featuredItems = getFeaturedCount();

		if (featuredItems > 0) {

			if (splitAds) {
				int adsCount = adsCount();

				if (adsCount > 0) {
					if (position == 0) {
						return 2;
					} else if (position == featuredItems + 1) {
						return 3;
					} else if (position < featuredItems + 2) {
						return 1;
					} else {
						return 0;
					}
				} else {
					if (position == 0) {
						return 2;
					} else if (position == featuredItems + 1) {
						return 3;
					} else if (position == featuredItems + 2) {
						return 4;
					} else if (position < featuredItems + 3) {
						return 1;
					} else {
						return 0;
					}
				}
			} else {
				if (position < featuredItems) {
					return 1;
				} else {
					return 0;
				}
			}
		}

		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	public int adsCount() {
		return super.getCount();
	}

	public int featuredAdsCount() {
		return getFeaturedCount();
	}

	/**
	 * Capped at Constants.FEATURED_MAX_ITEMS_COUNT; a null featured cursor counts as zero.
	 */
	private int getFeaturedCount() {
		int count = 0;
		if (featuredCursor != null) {
			count = featuredCursor.getCount();
			if (count >= Constants.FEATURED_MAX_ITEMS_COUNT) {
				count = Constants.FEATURED_MAX_ITEMS_COUNT;
			}
		}
		return count;
	}

	public String getCategoryHref() {
		return categoryHref;
	}

	public void setCategoryHref(String href) {
		categoryHref = href;
	}

	protected HashSet<WeakReference<AdView>> getWeakCache() {
		return weakCache;
	}
}
