/*
 * Holds bitmaps in memory through an LRULimitedMemoryCache sized by the constructor argument, with
 * get, put and clear passed straight through. It also offers a lookup for a bitmap that could
 * serve as BitmapFactory's inBitmap, drawn from the pool that getReusableBitmaps returns.
 */
package com.elsanix.library.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elsanix.library.common.memcache.LRULimitedMemoryCache;
import com.elsanix.library.common.memcache.UsingFreqLimitedMemoryCache;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.Reference;
import java.util.Iterator;

public final class CraigslistMemoryLruCache {
	private final static String TAG = CraigslistMemoryLruCache.class.getSimpleName();

	private final LRULimitedMemoryCache mMemoryCache;

	public CraigslistMemoryLruCache(int memoryCacheSize) {
		mMemoryCache = new LRULimitedMemoryCache(memoryCacheSize);
	}

	/**
	 * A candidate fits only if it matches the decoded size exactly: outWidth 400 and outHeight 300
	 * with inSampleSize 2 need a 200 by 150 bitmap.
	 */
	private boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options targetOptions) {

		int width = targetOptions.outWidth / targetOptions.inSampleSize;
		int height = targetOptions.outHeight / targetOptions.inSampleSize;

		return candidate.getWidth() == width && candidate.getHeight() == height;

	}

	private LRULimitedMemoryCache getMemoryCache() {
		return mMemoryCache;
	}

	// No reusable bitmap pool is kept
	private UsingFreqLimitedMemoryCache getReusableBitmaps() {
		return null;
	}

	public void clear() {
		getMemoryCache().clear();
	}

	public Bitmap get(String key) {
		return getMemoryCache().get(key);
	}

	/**
	 * @param options
	 *            - BitmapFactory.Options with out* options populated
	 * @return Bitmap that can be used for inBitmap
	 */
	public synchronized Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
		Bitmap bitmap = null;

		if (getReusableBitmaps() != null) {

			// Walks the pool, dropping entries whose bitmap was cleared or is immutable, and
			// removes and returns the first that canUseForInBitmap accepts; with no pool or no
			// match the result is null.
			Iterator<Reference<Bitmap>> iterator = getReusableBitmaps().values().iterator();
			while (iterator.hasNext()) {
				Bitmap candidate = iterator.next().get();

				if (candidate != null && candidate.isMutable()) {
					if (canUseForInBitmap(candidate, options)) {
						iterator.remove();
						return candidate;
					}
				} else {
					if (VelvetroApplication.DEBUG) {
						Logger.i(TAG, "Reusable bitmap was deleted");
					}

					iterator.remove();
				}
			}
		}
		return bitmap;
	}

	/**
	 * Returns whatever the underlying memory cache reports for the put.
	 */
	public boolean put(String key, Bitmap value) {
		return getMemoryCache().put(key, value);
	}

}
