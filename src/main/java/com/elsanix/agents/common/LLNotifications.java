/*
 * Keeps a persistent map from keyword id to the ids of notifications posted for that keyword,
 * stored as JSON under one default shared-preferences key, so notifications can later be cancelled
 * per keyword. addNotification loads the map, files the notification id under each keyword and
 * writes it back. cleanForValue loads it, cancels the keyword's notifications that no other
 * keyword still lists, drops the keyword and saves. Keys and ids are kept as strings in the stored
 * map.
 */
package com.elsanix.agents.common;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import com.velvetro.utils.common.helpers.GsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LLNotifications {
	private static final String PREFS_KEY_CACHED_NOTIFIES = "ll_cached_notifies";

	private boolean atLeastOreo() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	/**
	 * Returns the stored map, or a new empty one when the context is null, nothing is stored or
	 * the JSON fails to parse, so callers never get null.
	 */
	private HashMap<String, List<String>> getCachedNotifiesIds(Context context) {
		HashMap<String, List<String>> result = null;
		if (context != null) {
			String json = PreferenceManager.getDefaultSharedPreferences(context).getString(PREFS_KEY_CACHED_NOTIFIES, null);
			if (json != null) {
				try {
					result = GsonHelper.getInstance().fromJson(json, HashMap.class);
				} catch (Exception e) {
				}
			}
		}

		if (result == null) {
			result = new HashMap<>();
		}
		return result;
	}

	public static LLNotifications i() {
		return LLNotifications.SingletonHolder.INSTANCE;
	}

	/**
	 * commit writes synchronously, so the map is stored before the method returns.
	 */
	private void saveNotificationCache(Context context, HashMap<String, List<String>> item) {
		if (context != null && item != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREFS_KEY_CACHED_NOTIFIES, GsonHelper.getInstance().toJson(item)).commit();
		}

	}

	/**
	 * Does nothing if either id argument is null. Each keyword holds a notification id at most
	 * once: adding id 7 twice for keyword 3 leaves {"3": ["7"]}.
	 */
	public void addNotification(Context context, Integer notifyId, Set<Integer> keywordIds) {
		if (notifyId != null && keywordIds != null) {
			HashMap<String, List<String>> cache = this.getCachedNotifiesIds(context);

			// Each element becomes a string key; a null element, or one that is neither String nor
			// Integer, gives a null key.
			for (Object keywordId : keywordIds) {
				String keywordKey = null;
				if (keywordId != null) {
					if (keywordId instanceof String) {
						keywordKey = (String) keywordId;
					} else if (keywordId instanceof Integer) {
						keywordKey = String.valueOf((Integer) keywordId);
					}
				}

				List<String> notifiesIds = cache.get(keywordKey);
				if (notifiesIds == null) {
					notifiesIds = new ArrayList<>();
					cache.put(keywordKey, notifiesIds);
				}

				String notifyIdStr = String.valueOf(notifyId);
				if (!notifiesIds.contains(notifyIdStr)) {
					notifiesIds.add(notifyIdStr);
				}

				// The map is written after every keyword, not once after the loop.
				this.saveNotificationCache(context, cache);
			}

		}
	}

	/**
	 * Needs a non-null context that yields a notification manager and a non-null keyword id;
	 * otherwise nothing happens. Example: with {"3": ["7","8"], "5": ["8"]}, cleaning keyword 3
	 * cancels 7, leaves 8 because keyword 5 still lists it, and saves {"5": ["8"]}.
	 */
	public void cleanForValue(Context context, Integer keywordId) {
		NotificationManager notificationManager = context != null ? (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE) : null;
		if (notificationManager != null && keywordId != null) {
			String keywordIdStr = String.valueOf(keywordId);
			HashMap<String, List<String>> cache = this.getCachedNotifiesIds(context);
			List<String> notifiesForKeyword = cache.get(keywordIdStr);
			if (notifiesForKeyword != null) {
				for (String notifiesIdStr : notifiesForKeyword) {
					int notifiesId = 0;
					boolean isCached = false;
					// keep notifications that are still referenced by another keyword
					for (Map.Entry<String, List<String>> entries : cache.entrySet()) {
						if (!entries.getKey().equals(keywordIdStr) && entries.getValue().contains(notifiesIdStr)) {
							isCached = true;
						}
					}

					if (!isCached) {
						try {
							notifiesId = Integer.parseInt(notifiesIdStr);
						} catch (Exception e) {
						}

						notificationManager.cancel(notifiesId);
					}
				}

				cache.remove(keywordIdStr);
				this.saveNotificationCache(context, cache);
				// only the group summary is left, so remove it too
				if (this.atLeastOreo() && notificationManager.getActiveNotifications().length == 1) {
					notificationManager.cancel(2024019467);
				}
			}
		}
	}

	private LLNotifications() {
	}

	private static class SingletonHolder {
		private static final LLNotifications INSTANCE = new LLNotifications();
	}
}
