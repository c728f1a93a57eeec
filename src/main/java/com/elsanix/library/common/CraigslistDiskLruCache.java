/*
 * Stores bitmaps and raw streams in an on-disk LRU cache, keyed by the MD5 hex of a caller key.
 * init must run first: it creates the directory and opens the DiskLruCache, and until then get,
 * put, stream and the strong-entry methods do nothing and yield null. put writes bitmaps as PNG at
 * quality 100. stream fills an absent entry from a Streamer and then returns a FileInputStream
 * over the stored file. getUri skips the cache index and checks the directory for the entry's file
 * directly.
 */
package com.elsanix.library.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.net.image.ImageResizer;
import com.jakewharton.disklrucache.classifiedsapps.DiskLruCache;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.UrlHelper;
import com.velvetro.utils.common.managers.CryptoManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

public final class CraigslistDiskLruCache {
	private final String TAG = CraigslistDiskLruCache.class.getSimpleName();

	/**
	 * Each entry holds one value, so index 0 is the only slot read or written, and its file on
	 * disk is named key plus ".0".
	 */
	private static final int DISK_CACHE_INDEX = 0;
	private static final int DEFAULT_COMPRESS_QUALITY = 100;
	private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;

	private DiskLruCache mDiskLruCache;
	private final File mDiskCacheDir;
	private final int mDiskSizeLimit;
	/**
	 * Starts true and is cleared by init whether or not the cache opened.
	 */
	private boolean mDiskCacheStarting = true;

	public CraigslistDiskLruCache(File diskCacheDir, int diskSizeLimit) {
		mDiskCacheDir = diskCacheDir;
		mDiskSizeLimit = diskSizeLimit;
	}

	/**
	 * Turns a file URL that points into this cache back into the entry key: a name such as "abc.0"
	 * gives "abc". Null or empty URLs, and names not ending in ".0", give null. String.replace
	 * drops every ".0" in the name, not only the suffix.
	 */
	public static String extractKeyFromUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		String result = null;

		String fileName = UrlHelper.getNameFromUrl(url);
		if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".0")) {
			result = fileName.replace(".0", "");
		}

		return result;
	}

	private File getDiskCacheDir() {
		return mDiskCacheDir;
	}

	private DiskLruCache getDiskLruCache() {
		return mDiskLruCache;
	}

	private int getDiskSizeLimit() {
		return mDiskSizeLimit;
	}

	private long getUsableSpace(File file) {
		return file.getUsableSpace();
	}

	private boolean isDiskCacheStarting() {
		return mDiskCacheStarting;
	}

	private void setDiskCacheStarting(boolean diskCacheStarting) {
		mDiskCacheStarting = diskCacheStarting;
	}

	private void setDiskLruCache(DiskLruCache diskLruCache) {
		mDiskLruCache = diskLruCache;
	}

	public void addStrongEntries(HashSet<String> imagesUrls) {
		if (getDiskLruCache() != null) {
			getDiskLruCache().getStrongEntries().addAll(imagesUrls);
		}
	}

	public void close() {
		DiskLruCache cache = getDiskLruCache();
		if (cache != null) {
			try {
				cache.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Looks up the MD5 of key and decodes the stored file with ImageResizer, sampled toward
	 * reqWidth by reqHeight. Returns null when the hash is empty, the cache is not open, the entry
	 * is absent or reading fails.
	 */
	public Bitmap get(String key, int reqWidth, int reqHeight) {
		long start = System.currentTimeMillis();

		String keyHex = CryptoManager.getInstance().md5(key);
		if (TextUtils.isEmpty(keyHex)) {
			return null;
		}

		Bitmap bitmap = null;
		if (getDiskLruCache() != null) {
			FileInputStream fis = null;
			try {
				DiskLruCache.Snapshot snapshot = getDiskLruCache().get(keyHex);
				if (snapshot != null) {
					fis = (FileInputStream) snapshot.getInputStream(DISK_CACHE_INDEX);
				}

				if (fis == null) {
					return null;
				}

				bitmap = ImageResizer.decodeSampledBitmapFromStream(fis, reqWidth, reqHeight);

				if (VelvetroApplication.DEBUG) {
					Logger.i(TAG, "Get from cache: (" + (System.currentTimeMillis() - start) + "ms) " + key);
				}

				return bitmap;
			} catch (IOException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, "", e);
				}
			} finally {
				// The decoded bitmap no longer needs the stream, so it is closed here on both the
				// success and the failure path.
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						/* Do-noting */
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * Builds the path hash plus ".0" in the cache directory, the file name DiskLruCache uses for a
	 * clean value at index 0, and returns a file Uri only if that file exists; the DiskLruCache
	 * itself need not be open.
	 */
	public Uri getUri(String key) {
		long start = System.currentTimeMillis();

		String keyHex = CryptoManager.getInstance().md5(key);
		if (TextUtils.isEmpty(keyHex)) {
			return null;
		}

		Uri bitmap = null;
		if (getDiskCacheDir() != null) {

			File file = new File(getDiskCacheDir(), keyHex + ".0");

			if (file.exists()) {
				bitmap = Uri.fromFile(file);
			}

			return bitmap;

		}
		return bitmap;
	}

	/**
	 * Opens the cache only when none exists or the previous one was closed, so a second call does
	 * nothing and a call after close reopens it. Open failures are only logged, leaving the cache
	 * null.
	 */
	public void init() {
		if ((getDiskLruCache() == null || getDiskLruCache().isClosed()) && getDiskCacheDir() != null) {
			final File diskCacheDir = getDiskCacheDir();
			if (!diskCacheDir.exists()) {
				diskCacheDir.mkdirs();
			}

			try {
				// App version 1 and one value per entry; getDiskSizeLimit caps the total bytes
				// kept on disk.
				setDiskLruCache(DiskLruCache.open(diskCacheDir, 1, 1, getDiskSizeLimit()));
				if (VelvetroApplication.DEBUG) {
					Logger.d(TAG, "Disk cache initialized");
				}
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, "", e);
				}
			}
		}
		setDiskCacheStarting(false);
	}

	/**
	 * Writes the bitmap as PNG under the MD5 of key only if no entry exists; an existing entry is
	 * left unchanged. A null editor, which DiskLruCache returns while another edit holds the key,
	 * skips the write.
	 */
	public void put(String key, Bitmap bitmap) {
		if (getDiskLruCache() != null) {
			String keyHex = CryptoManager.getInstance().md5(key);
			if (TextUtils.isEmpty(keyHex)) {
				return;
			}

			OutputStream os = null;
			try {
				DiskLruCache.Snapshot snapshot = getDiskLruCache().get(keyHex);
				if (snapshot == null) {
					final DiskLruCache.Editor editor = getDiskLruCache().edit(keyHex);
					if (editor != null) {
						boolean committed = false;
						try {
							os = editor.newOutputStream(DISK_CACHE_INDEX);
							bitmap.compress(DEFAULT_COMPRESS_FORMAT, DEFAULT_COMPRESS_QUALITY, os);
							editor.commit();
							// Set right after commit so that the finally block aborts the edit
							// only when compression or commit threw.
							committed = true;
							os.close();
						} finally {
							if (!committed) {
								editor.abort();
							}
						}
					}
				} else {
					// Existing entry: the stream is opened and closed without reading, so the
					// stored data stays as it was.
					InputStream in = snapshot.getInputStream(DISK_CACHE_INDEX);
					in.close();
				}

			} catch (IOException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, "", e);
				}
			} catch (Exception e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, "", e);
				}
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						// Do-nothing
					}
				}
			}
		}
	}

	public void remove(String key) {
		String keyHex = CryptoManager.getInstance().md5(key);
		if (TextUtils.isEmpty(keyHex)) {
			return;
		}

		if (getDiskLruCache() != null) {
			try {
				getDiskLruCache().remove(keyHex);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void removeStrongEntries(HashSet<String> imagesUrls) {
		if (getDiskLruCache() != null) {
			getDiskLruCache().getStrongEntries().removeAll(imagesUrls);
		}
	}

	public void setStrongEntries(HashSet<String> imagesUrls) {
		if (getDiskLruCache() != null) {
			getDiskLruCache().setStrongEntries(imagesUrls);
		}
	}

	public FileInputStream stream(String key, final InputStream dataSource) {
		return stream(key, new Streamer(dataSource));
	}

	public FileInputStream stream(String key) {
		return stream(key, new Streamer(key));
	}

	public FileInputStream stream(String key, Streamer streamer) {
		FileInputStream fileInputStream = null;
		if (getDiskLruCache() != null) {
			try {
				String keyHex = null;
				if (!TextUtils.isEmpty(key)) {
					if (key.startsWith("file:///")) {
						keyHex = extractKeyFromUrl(key);
					} else {
						keyHex = CryptoManager.getInstance().md5(key);
					}
				}

				if (TextUtils.isEmpty(keyHex)) {
					return null;
				}

				DiskLruCache.Snapshot snapshot;
				snapshot = getDiskLruCache().get(keyHex);
				if (snapshot == null) {
					final DiskLruCache.Editor editor = getDiskLruCache().edit(keyHex);
					if (editor != null) {
						boolean valid = streamer.process(editor.newOutputStream(DISK_CACHE_INDEX));

						if (valid) {
							editor.commit();
						} else {
							editor.abort();
						}
					}

					// Read again after writing because the Editor only gives an output stream; the
					// returned FileInputStream has to come from a snapshot of the committed entry.
					snapshot = getDiskLruCache().get(keyHex);
				}

				if (snapshot != null) {
					fileInputStream = (FileInputStream) snapshot.getInputStream(DISK_CACHE_INDEX);
				}

			} catch (IOException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, "", e);
				}
			} catch (IllegalStateException e) {
				if (VelvetroApplication.DEBUG) {
					Logger.e(TAG, "", e);
				}
			}
		}
		return fileInputStream;
	}
}
