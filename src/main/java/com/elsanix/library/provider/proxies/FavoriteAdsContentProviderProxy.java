/*
 * Manages the favorite-ads table through the content resolver. favorite inserts a marshalled ad
 * row and marks its image keys as strong entries in the app's LRU cache, and unfavorite deletes
 * the row by posting id and removes those same keys. After either change succeeds, it reports
 * analytics, recomputes favorites_count through count and notifies observers of the favorites URI.
 * count and both get methods read that same URI, and update rewrites the stored object of an
 * existing row.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.core.parser.extra.AdModifier;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import com.elsanix.library.R;

public final class FavoriteAdsContentProviderProxy {

	private static final String TAG = FavoriteAdsContentProviderProxy.class.getSimpleName();

	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	/**
	 * Returns at once for a null ad or an empty posting id. A null insert result skips analytics
	 * and notification, but the callback and image fetching still run.
	 */
	@ABackground
	public void favorite(final Ad ad, final Runnable clbk) {
		if (ad == null || TextUtils.isEmpty(ad.getPostingId())) {
			return;
		}

		// Only indexes 1 and 2 of the returned array are used, as category and subcategory.
		final String[] attrs = AdHelper.getCatAbbrWithCatNameWithSubCatName(ad);
		final String category = attrs[1];
		final String subcategory = attrs[2];
		Influx.INSTANCE.favoritesAdded(ad.getTitle(), ad.getLocationHref(),
				ad.getLink(), category, subcategory);

		final HashSet<String> imagesKeys = AdModifier.extractAdImageKeys(ad);
		CraigslistApplication_.getInstance().getMutableLruCache()
				.addStrongEntries(imagesKeys);

		final ContentValues values = new ContentValues();
		values.put("posting_id", ad.getPostingId());
		// One clock reading fills both columns, so a new row's created and updated times match;
		// update later changes only updated_timestamp.
		final long currentTimeMillis = System.currentTimeMillis();
		values.put("timestamp", currentTimeMillis);
		values.put("updated_timestamp", currentTimeMillis);
		values.put("object", ad.marshall());

		final ContentResolver contentResolver = getContentResolver();
		final Uri uri = contentResolver.insert(
				Contract.FavoriteAd.contentUri, values);

		if (uri != null) {
			AllAnalyticsServices.getInstance().favoriteAdded();
			updateUserAttr();
			LocalLoaderManager.notifyContentResolver(
					Contract.FavoriteAd.contentUri, null);
		}

		// The callback runs before image prefetching, so the caller does not wait for the
		// downloads.
		if (clbk != null) {
			clbk.run();
		}
		final List<String> urls = ad.getImageURLs();
		final int size = urls != null ? urls.size() : 0;
		// Each URL is handled on its own; a failure is logged only in DEBUG and the loop moves on.
		for (int i = 0; i < size; i++) {
			try {
				CraigslistApplication.getImageFetcher().processBitmap(urls.get(i));
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, null, e);
				}
			}
		}
	}

	/**
	 * Unlike favorite, this does not check the posting id, so it goes straight into the delete's
	 * selection argument.
	 */
	@ABackground
	public void unfavorite(final Ad ad) {
		if (ad == null) {
			return;
		}

		final String[] attrs = AdHelper.getCatAbbrWithCatNameWithSubCatName(ad);
		final String category = attrs[1];
		final String subcategory = attrs[2];
		Influx.INSTANCE.favoritesDeleted(ad.getTitle(), ad.getLocationHref(),
				ad.getLink(), category, subcategory);

		final HashSet<String> imageKeys = AdModifier.extractAdImageKeys(ad);
        // The loop only logs keys in DEBUG builds; it does not change the set.
        if( imageKeys != null ) {
            final Iterator<String> itt = imageKeys.iterator();
            while (itt.hasNext()) {
                final String key = itt.next();
                if(VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Remove image from strong entries: " + key);
                }
            }
        }
		CraigslistApplication_.getInstance().getMutableLruCache()
				.removeStrongEntries(imageKeys);
		final String selection = "posting_id = ?";
		final String[] selectionArgs = { ad.getPostingId() };
		final ContentResolver contentResolver = getContentResolver();
		final int rows = contentResolver.delete(
				Contract.FavoriteAd.contentUri, selection, selectionArgs);

		// Zero rows means no favorite had this posting id, so analytics, the count refresh and
		// notification are skipped.
		if (rows > 0) {
			AllAnalyticsServices.getInstance().favoriteRemoved();
			updateUserAttr();
			LocalLoaderManager.notifyContentResolver(
					Contract.FavoriteAd.contentUri, null);
		}
	}

	/**
	 * Each call runs a full query through count, so every successful add or remove pays for a
	 * table scan.
	 */
	private void updateUserAttr() {
		updateUserAttr("favorites_count", String.valueOf(count()));
	}

	@ANotify(vvalue = R.string.receiver_user_attr_update)
	private void updateUserAttr(final String name, final String value) {
	}

	// count
	public int count() {
		// Queries every row with no projection and returns the row count; a null or already closed
		// cursor yields 0.
		int count = 0;
		Cursor cursor = null;
		final ContentResolver contentResolver = getContentResolver();
		cursor = contentResolver.query(Contract.FavoriteAd.contentUri, null,
				null, null, null);
		if (cursor == null || cursor.isClosed()) {
			return 0;
		}
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get ad
	public Ad get(String postingId) {
		// The column is qualified with the table name. Only the first matching row is turned into
		// an Ad, and null is returned when nothing matches.
		final String selectionClause = "favorite_ads.posting_id = ?";
		final String[] selectionArgs = { postingId };

		Ad ad = null;
		Cursor cursor = null;
		final ContentResolver contentResolver = getContentResolver();
		cursor = contentResolver.query(Contract.FavoriteAd.contentUri,
				Contract.FavoriteAd.COLUMNS, selectionClause, selectionArgs,
				null);
		if (cursor == null || cursor.isClosed()) {
			return null;
		}
		if (cursor.moveToFirst()) {
			ad = Ad.fromCursor(cursor);
		}
		cursor.close();
		return ad;
	}

	// get all ads
	public List<Ad> get() {
		// Always returns a list, never null, and it is empty when the cursor is unavailable. The
		// finally block closes the cursor on every path, including the early return.
		List<Ad> ads = new ArrayList<Ad>();
		Cursor cursor = null;
		try {
			final ContentResolver contentResolver = getContentResolver();
			cursor = contentResolver.query(Contract.FavoriteAd.contentUri, null,
					null, null, null);
			if (cursor == null || cursor.isClosed()) {
				return ads;
			}
			// On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
			// runs.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				final Ad ad = Ad.fromCursor(cursor);
				// Rows that Ad.fromCursor cannot turn into an Ad are skipped rather than added as
				// null.
				if (ad != null) {
					ads.add(ad);
				}
				cursor.moveToNext();
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return ads;
	}

	/**
	 * The guard checks the link, not the posting id. Only the row with a matching posting_id
	 * changes, and its timestamp column is left alone, so the original favoriting time is kept.
	 */
	@ABackground
	public void update(final Ad ad, final boolean notify) {
		if (ad == null || TextUtils.isEmpty(ad.getLink())) {
			return;
		}
		final ContentValues values = new ContentValues();
		values.put("posting_id", ad.getPostingId());
		values.put("updated_timestamp",
				System.currentTimeMillis());
		values.put("object", ad.marshall());
		final String selection = "posting_id = ?";
		final String[] selectionArgs = { ad.getPostingId() };
		final ContentResolver contentResolver = getContentResolver();
		final int count = contentResolver.update(Contract.FavoriteAd.contentUri,
				values, selection, selectionArgs);
		// The notification targets the ad's page URI from the ads provider, not the favorites URI,
		// and is skipped when that page path is empty.
		if (count > 0 && notify) {
			final String path = ContentProvidersHelper.ads().getPageNameByAd(ad);
			if (!TextUtils.isEmpty(path)) {
				LocalLoaderManager.notifyContentResolver(
						Contract.Ad.contentUriWithPath(path), null);
			}
		}
	}

}
