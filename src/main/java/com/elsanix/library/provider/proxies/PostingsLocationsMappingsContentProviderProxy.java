/*
 * Stores and looks up the link from a posting URL to a location href through the posting-locations
 * content provider. Rows are keyed by the url column: insert writes a url and href pair, query
 * reads back the href of the first matching row, and delete removes the matching rows.
 * normalizePostLink rebuilds a link from its scheme, host and path alone.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.model.Link;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.UrlHelper;
import com.velvetro.utils.common.managers.SystemManager;

public final class PostingsLocationsMappingsContentProviderProxy {
	private static final String TAG = PostingsLocationsMappingsContentProviderProxy.class.getSimpleName();
	
	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}
	
	/**
	 * Returns without writing when either argument is null or empty; otherwise inserts one row
	 * with the posting link under url and the href under href.
	 */
	@ASkipExceptions
	@ABackground
	public void insert(String postingLink, String locationHref) {
		if (TextUtils.isEmpty(postingLink) || TextUtils.isEmpty(locationHref)) {
			return;
		}
		
		ContentValues values = new ContentValues();
		values.put("url", postingLink);
		values.put("href", locationHref);
		getContentResolver().insert(Contract.PostingLocationsMappings.contentUri, values);
	}
	
	/**
	 * Returns null on empty input, when no row matches, when the href column is absent, or on a
	 * read error, which is logged. If several rows share the url, only the first row's href is
	 * returned. The cursor is closed on every path.
	 */
	public String query(String postingLink) {
		if (TextUtils.isEmpty(postingLink)) {
			return null;
		}
		
		Cursor cursor = getContentResolver().query(
			Contract.PostingLocationsMappings.contentUri,
			Contract.PostingLocationsMappings.COLUMNS,
			"url = ?",
			new String[] { postingLink },
			null
		);
		
		if (cursor != null && cursor.getCount() > 0) {
			try {
				int index = cursor.getColumnIndex("href");
				if (index >= 0) {
					cursor.moveToFirst();
					return cursor.getString(index);
				}
			} catch (Exception e) {
				Logger.e(TAG, null, e);
			} finally {
				cursor.close();
			}
		} else if (cursor != null) {
			cursor.close();
		}
		return null;	
	}
	
	/**
	 * Returns the number of rows the provider reports as removed, or 0 for empty input without
	 * calling the provider.
	 */
	public int delete(String postingLink) {
		if (TextUtils.isEmpty(postingLink)) {
			return 0;
		}
		
		int count = getContentResolver().delete(
			Contract.PostingLocationsMappings.contentUri,
			"url = ?",
			new String[] { postingLink }
		);
		return count;
	}
	
	/**
	 * Only scheme, host and path are passed to buildUrl, so other parts of the link are not
	 * carried over. A link missing any of the three is returned unchanged.
	 */
	public String normalizePostLink(String postingLink) {
		if (TextUtils.isEmpty(postingLink)) {
			return postingLink;
		}
		
		Link link = new Link(postingLink);
		if (!link.hasScheme() || !link.hasHost() || !link.hasPath()) {
			return postingLink;
		}
		
		return UrlHelper.buildUrl(new String[] {
			link.getScheme(),
			link.getHost(),
			link.getPath()
		});
	}
}
