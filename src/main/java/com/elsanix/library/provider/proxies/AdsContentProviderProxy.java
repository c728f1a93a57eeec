/*
 * Reads and writes ad rows through the content provider exposed by Contract. add turns a batch of
 * Ad objects into ContentValues for one page and bulk-inserts them, and update rewrites rows
 * matched by link. The clear methods delete rows by page name and then notify observers, while
 * count, get, isRead and getPageNameByAd query single facts back. Read state lives in a separate
 * ReadAd table keyed by ad id. Several methods carry ABackground, AMainThread or ASkipExceptions
 * annotations, so the aspects behind them shape how those calls run.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdGroupingInfo;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.RegexHelper;
import com.velvetro.utils.common.helpers.string.Md5ValueGenerator;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.Arrays;
import java.util.Date;

public final class AdsContentProviderProxy {
	private static final String TAG = AdsContentProviderProxy.class.getSimpleName();

	/**
	 * Converts each ad into a row for pageName and inserts the kept rows in one bulkInsert. Null
	 * or empty input and an empty page name return early, yet the finally block still runs clbk,
	 * so the callback fires on every path, including a thrown exception. synchronized keeps
	 * concurrent batches on this proxy from interleaving.
	 */
	@ABackground
	public synchronized void add(Ad[] _ads, String pageName, Runnable clbk) {
		try {
			if ((_ads == null) || (_ads.length == 0)) {
				return;
			}

			if (TextUtils.isEmpty(pageName)) {
				return;
			}

			Date adDate;
			ContentValues adPagesContentValue;
			String adTitle;
			String uniqueFilterKey;
			AdGroupingInfo adGroupingInfo;
			// Sized for every ad, but skipped ads leave trailing empty slots; index counts only
			// the filled ones.
			final ContentValues[] adArray = new ContentValues[_ads.length];
			int index = 0;

			// Read once before the loop so the whole batch is filtered against the same review
			// state.
			final boolean inReview = ContentProvidersHelper.config().inReview();

			for (Ad _ad: _ads) {
				adTitle = _ad.getTitle();

				// while in review, ads with restricted words in the title are skipped
				if (inReview && !TextUtils.isEmpty(adTitle) && RegexHelper.regexFind(adTitle,
						"\\b(?i)(adult|porn|gonzo|massage|cuties|babes|asian|latina|strip|dancers|exotic|erotic|sex|ass|breast|tits|cock|anal|gay|girl|fun|escort|dom|fetish|body|date|dating|video|entrepreneur|businessman|businessmen|sasha|masturbat|geysha|busty|cum|model|dick|pussy|sexy|hot|fuck|fisting|daddy|swing|masturbation|oral|boy|girls|blowjob)\\b")) {
					if (VelvetroApplication.DEBUG) {
						Logger.d(TAG, "Ad skipped with restricted title: " + adTitle);
					}
					continue;
				}
				adPagesContentValue = new ContentValues();
				adGroupingInfo = _ad.getAdGroupingInfo();
				uniqueFilterKey = null;

				// A unique filter key is written only when grouping info exists and does not
				// ignore title duplicates. It is the MD5 of title plus page name, so title 'Bike'
				// on pages 'a' and 'b' hashes 'Bikea' and 'Bikeb', giving two different keys.
				if ((adGroupingInfo != null) && !adGroupingInfo.isIgnoreTitleDuplicates()) {
					adTitle = (_ad != null) ? _ad.getTitle() : null;
					if (!TextUtils.isEmpty(adTitle)) {
						uniqueFilterKey = Md5ValueGenerator.generate(adTitle + pageName);
						adPagesContentValue.put("unique_filter_key", uniqueFilterKey);
					}
				}

				adPagesContentValue.put("link", _ad.getLink());
				adPagesContentValue.put("place", _ad.getPlace());
				adDate = _ad.getDate();
				// A missing ad date is stored as 0 rather than left out.
				adPagesContentValue.put("date", (adDate != null) ? adDate.getTime() : 0L);
				Date grDate = (adGroupingInfo != null) ? adGroupingInfo.getDate() : null;
				// Same fallback for the grouping date: no grouping info or no date gives 0.
				long grTimestamp = (grDate != null) ? grDate.getTime() : 0;
				// timestamp is the insert time, unlike date, which comes from the ad itself.
				adPagesContentValue.put("timestamp", System.currentTimeMillis());
				adPagesContentValue.put("page_name", pageName);
				adPagesContentValue.put("object", _ad.marshall());
				adPagesContentValue.put("title", adTitle);
				adPagesContentValue.put("gr_timestamp", grTimestamp);
				adPagesContentValue.put("is_near_by", (adGroupingInfo != null) ? adGroupingInfo.isNearBy() : false);
				String adId = _ad.getPostingId();
				if (!TextUtils.isEmpty(adId)) {
					try {
						// A posting id that is not a number, such as 'abc', makes parseLong throw;
						// the row is still inserted, only without ad_id.
						adPagesContentValue.put("ad_id", Long.parseLong(adId));
					} catch (Exception e) {
						if (VelvetroApplication.DEBUG) {
							Logger.e(TAG, null, e);
						}
					}
				}
				// Adds user_id and top_cat_href only when the ad has non-empty values for them.
				userPostings(_ad, adPagesContentValue);
				adArray[(index++)] = adPagesContentValue;
			}
			// copyOf trims to the index filled rows, so if 3 of 5 ads are skipped only 2 rows are
			// sent.
			getContentResolver().bulkInsert(Contract.Ad.contentUri, Arrays.copyOf(adArray, index));
		} finally {
			if (clbk != null) {
				clbk.run();
			}
		}
	}

	/**
	 * Copies the ad's user id and top category href into the given row, leaving each column out
	 * when its value is null or empty.
	 */
	private void userPostings(Ad _ad, ContentValues _adPagesContentValue) {
		if (_ad == null && _adPagesContentValue == null) {
			return;
		}
		String userId = _ad.getUserId();
		if (userId != null && !userId.isEmpty()) {
			_adPagesContentValue.put("user_id", userId);
		}

		String topCategory = _ad.getTopCategoryHref();
		if (topCategory != null && !topCategory.isEmpty()) {
			_adPagesContentValue.put("top_cat_href", topCategory);
		}
	}

	/**
	 * Clears one page with no callback.
	 */
	public void clear(String pageName) {
		clear(pageName, null);
	}

	/**
	 * Swaps the argument order to reach the varargs overload.
	 */
	public void clear(String pageName, Runnable _runnable) {
		clear(_runnable, pageName);
	}

	/**
	 * Deletes the rows of each named page, then notifies observers of each page's Uri, then hands
	 * the callback to runOnUiThread. All deletes finish before the first notification is sent.
	 */
	@ABackground(network = true, priority = ABackground.Priority.HIGH)
    public void clear(Runnable _runnable, String... _pageNames) {
        if ((_pageNames == null) || (_pageNames.length <= 0)) {
            return;
        }

        for (String pageName: _pageNames) {
            // Null names are skipped here; an empty name is still deleted but gets no notification
            // in the loop below.
            if (pageName != null) {
                String where = "ads.page_name = ?";
                String[] whereArgs = new String[] { pageName };
                int rowsDeleted = getContentResolver().delete(Contract.Ad.contentUri, where, whereArgs);
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Clear ads for '" + pageName + "' page " + rowsDeleted + " were deleted");
                }
            }
        }

        for (String pageName: _pageNames) {
            if (!TextUtils.isEmpty(pageName)) {
                LocalLoaderManager.notifyContentResolver(Contract.Ad.contentUriWithPath(pageName), null);
            }
        }

        if (_runnable != null) {
            runOnUiThread(_runnable);
        }
    }

	/**
	 * Runs the runnable synchronously within this call; clear and clearAll route their callbacks
	 * through this annotated method rather than calling run themselves.
	 */
	@AMainThread
    public void runOnUiThread(Runnable _runnable) {
        if (_runnable != null) {
            _runnable.run();
        }
    }

	/**
	 * Deletes every ad row except those whose page name ends with the best-of href. With a
	 * callback, only the callback runs afterwards; without one, observers of the whole ad Uri are
	 * notified instead.
	 */
	@ABackground
    public void clearAll(Runnable _runnable) {
        // keeps ads of pages whose names end with the best-of href
        final String WHERE = "page_name NOT LIKE '%' || ?";
        // The href follows '%' in the LIKE pattern, so it is matched as a suffix: an href of
        // '/best' keeps page 'cars/best' and deletes 'cars/new'.
        String bestof = ResourcesManager.getInstance().getString(R.string.common_best_of_href);
        final String[] WHERE_ARGS = new String[] { bestof };
        final Uri contentUri = Contract.Ad.contentUri;
		int rowsDeleted = getContentResolver().delete(contentUri, WHERE, WHERE_ARGS);
		if (VelvetroApplication.DEBUG) {
			Logger.d(TAG, "Clear all ads: " + rowsDeleted + " were deleted");
		}

		if (_runnable != null) {
			runOnUiThread(_runnable);
		} else {
			LocalLoaderManager.notifyContentResolver(contentUri, null);

		}

	}

	/**
	 * Counts rows for one page by fetching all columns and reading the cursor size; a null or
	 * already closed cursor counts as 0.
	 */
	public int count(String pageName) {
		int result;
		final String[] PROJECTION = null;
		final String WHERE = "ads.page_name = ?";
		final String[] WHERE_ARGS = new String[] { pageName };
		final Uri contentUri = Contract.Ad.contentUri;
		Cursor cursor = getContentResolver().query(contentUri, PROJECTION, WHERE, WHERE_ARGS, null);
		if (cursor == null || cursor.isClosed()) {
			result = 0;
		} else {
			result = cursor.getCount();
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return result;
	}

	/**
	 * Looks up one ad by its ad_id, passed as text, and rebuilds it with Ad.fromCursor. It returns
	 * null when nothing matches or no cursor comes back. The cursor is handed over without
	 * moveToFirst, so positioning is left to fromCursor.
	 */
	public Ad get(final String _id) {
		Ad ad = null;

		final String[] PROJECTION = Contract.Ad.COLUMNS;
		final String WHERE = "ads.ad_id = ?";
		final String[] WHERE_ARGS = new String[] { _id };
		final Uri contentUri = Contract.Ad.contentUri;
		Cursor cursor = getContentResolver().query(contentUri, PROJECTION, WHERE, WHERE_ARGS, null);
		if (cursor != null && !cursor.isClosed()) {
			if (cursor.getCount() > 0) {
				ad = Ad.fromCursor(cursor);
			}
			cursor.close();
		}

		return ad;
	}

	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}

	/**
	 * Reads the read flag from the ReadAd table. A missing row, a missing read column or a null
	 * cursor all count as unread, and any positive value counts as read.
	 */
	public boolean isRead(String _id) {
		int _read = 0;

		final String[] PROJECTION = null;
		final String WHERE = "_id = ?";
		final String[] WHERE_ARGS = new String[] { _id };
		final Uri contentUri = Contract.ReadAd.contentUri;
		Cursor cursor = getContentResolver().query(contentUri, PROJECTION, WHERE, WHERE_ARGS, null);
		if (cursor != null && !cursor.isClosed()) {
			if (cursor.getCount() > 0) {
				int isReadIndex = cursor.getColumnIndex("read");
				if (isReadIndex >= 0) {
					cursor.moveToFirst();
					_read = cursor.getInt(isReadIndex);
				}
			}
			cursor.close();
		}

		return (_read > 0);
	}

	/**
	 * Marks an ad read by inserting its id with Boolean.TRUE into ReadAd. An id that is not a
	 * number makes parseLong throw before any insert happens.
	 */
	@ABackground
    @ASkipExceptions
	public void read(String _id) {
		if (!TextUtils.isEmpty(_id)) {
			ContentValues adRead = new ContentValues();
			adRead.put("_id", Long.parseLong(_id));
			adRead.put("read", Boolean.TRUE);
			getContentResolver().insert(Contract.ReadAd.contentUri, adRead);
		}
	}

	/**
	 * Rewrites link, place, date, the marshalled object and the user columns of every row with the
	 * same link, while page name, title and timestamps stay as they were. Only when a row changed
	 * and _isNotified is set does it look up the page through ContentProvidersHelper.ads() and
	 * notify that page's Uri.
	 */
	@ABackground
	public void update(Ad _ad, boolean _isNotified) {
		// The link is the match key, so an ad without one cannot be updated.
		if ((_ad == null) || TextUtils.isEmpty(_ad.getLink())) {
			return;
		}

		ContentValues adPagesContentValue = new ContentValues();
		adPagesContentValue.put("link", _ad.getLink());
		adPagesContentValue.put("place", _ad.getPlace());
		Date date = _ad.getDate();
		adPagesContentValue.put("date", (date != null) ? date.getTime() : 0L);
		adPagesContentValue.put("object", _ad.marshall());
		userPostings(_ad,adPagesContentValue);
		int rowsUpdated = getContentResolver().update(Contract.Ad.contentUri, adPagesContentValue,
				"link = ?", new String[] { _ad.getLink() });
		if ((rowsUpdated > 0) && _isNotified) {
			String pageName = ContentProvidersHelper.ads().getPageNameByAd(_ad);
			if (!TextUtils.isEmpty(pageName)) {
				LocalLoaderManager.notifyContentResolver(Contract.Ad.contentUriWithPath(pageName), null);
			}
		}
	}

	/**
	 * Returns the page name of the first row whose link equals the ad's link, or null when none
	 * matches. The projection comes from Contract.FavoriteAd.COLUMNS; if it lacks page_name, every
	 * row is walked and null is returned.
	 */
	public String getPageNameByAd(Ad _ad) {
		String pageName = null;

		Cursor cursor = null;
		try {
			// projection
			final String[] PROJECTION = Contract.FavoriteAd.COLUMNS;
			// WHERE
			final String WHERE = "link = ?";
			// WHERE args
			final String[] WHERE_ARGS = new String[] { _ad.getLink() };
			// Uri
			final Uri contentUri = Contract.Ad.contentUri;

			cursor = getContentResolver().query(contentUri, PROJECTION, WHERE, WHERE_ARGS, null);

			int pageNameIndex = -1;
			if (cursor != null && !cursor.isClosed()) {
				// On an empty cursor moveToFirst leaves it after the last row, so the loop body is
				// never entered.
				cursor.moveToFirst();
				for (; !cursor.isAfterLast(); cursor.moveToNext()) {
					// getting column index
					pageNameIndex = cursor.getColumnIndex("page_name");
					// if index was found
					if (pageNameIndex >= 0) {
						// getting page name and breaking from cycle
						pageName = cursor.getString(pageNameIndex);
						break;
					}
				}
			}
		} finally {
			// closing cursor
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		}

		return pageName;
	}
}
