/*
 * Puts one memory cache and one disk cache behind a single facade built from a directory and two
 * size limits. Memory reads and writes go to CraigslistMemoryLruCache, except that putToMem first
 * asks each registered RuleOfRestriction and skips the store if one objects. Disk calls, including
 * the strong-entry sets and streaming, pass to CraigslistDiskLruCache, which needs initDiskCache
 * before it does anything. ImageParams describes a requested image and its display settings.
 */
package com.elsanix.library.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

public final class CraigslistMutableLruCache {
	/**
	 * Checked in insertion order by putToMem; rules can be added here but not removed.
	 */
	private ArrayList<RuleOfRestriction> memoryCacheRulesOfRestriction = new ArrayList<RuleOfRestriction>(); 
	private final CraigslistDiskLruCache mDiskLruCache;
	private final CraigslistMemoryLruCache mMemoryLruCache;

	public CraigslistMutableLruCache(File imageCacheDir, int memCacheSize, int diskCacheSize) {
		mDiskLruCache = new CraigslistDiskLruCache(imageCacheDir, diskCacheSize);
		mMemoryLruCache = new CraigslistMemoryLruCache(memCacheSize);
	}
	
	/**
	 * A request for one image: its data string and target size, plus placeholder, scale types,
	 * drawable shifts and fade flag. Only data, width and height take part in equals and hashCode,
	 * so two requests for the same image at the same size match even when their display settings
	 * differ.
	 */
	public static class ImageParams{
    	
    	/**
    	 * Width and height both set to this value mark a request for the image at its original
    	 * size, as isOrigImage checks; one of them alone does not count.
    	 */
    	public static final int IMAGE_ORIGINAL = -1;
    	
    	private String mData;
    	private int mWidth;
    	private int mHeight;
    	
    	private int mPlaceholderResourceId = 0;
    	private ImageView.ScaleType mScaleTypeBefore = ImageView.ScaleType.FIT_CENTER;
    	private ImageView.ScaleType mScaleTypeAfter = ImageView.ScaleType.FIT_CENTER;
    	private int mDrawableShiftX;
    	private int mDrawableShiftY;
    	private boolean mIsFadeInBitmap = false;
    	

    	public ImageParams(String data, int width, int height) {
			mData = data;
	    	mWidth = width;
	    	mHeight = height;
		}
    	
    	/**
    	 * Square request: sizeAll fills both width and height, so passing IMAGE_ORIGINAL asks for
    	 * the original size.
    	 */
    	public ImageParams(String data, int sizeAll) {
    		mData = data;
    		mWidth = mHeight = sizeAll;
    	}
    	
    	@java.lang.Override
    	public boolean equals(Object o) {
    		if (this == o) {
    	        return true;
    	    }
    	    if (o == null) {
    	        return false;
    	    }
    	    if (getClass() != o.getClass()) {
    	        return false;
    	    }
    	    
    	    ImageParams other = (ImageParams) o;
    	    // Null data equals only null data.
    	    if (mData == null) {
    	        if (other.mData != null) {
    	            return false;
    	        }
    	    } else if (!mData.equals(other.mData)) {
    	        return false;
    	    }
    	    
    	    if (mHeight != other.mHeight) {
    	        return false;
    	    }
    	    if (mWidth != other.mWidth) {
    	        return false;
    	    }
    	    
    	    return true;
    	}


    	public String getData() {
    		return mData;
    	}


    	public int getDrawableShiftX() {
    		return mDrawableShiftX;
    	}


    	public int getDrawableShiftY() {
    		return mDrawableShiftY;
    	}


    	public int getHeight() {
    		return mHeight;
    	}


    	public int getPlaceholderResourceId() {
    		return mPlaceholderResourceId;
    	}


    	public ImageView.ScaleType getScaleTypeAfter() {
    		return mScaleTypeAfter;
    	}

    	public ImageView.ScaleType getScaleTypeBefore() {
    		return mScaleTypeBefore;
    	}


    	public int getWidth() {
    		return mWidth;
    	}

    	@java.lang.Override
    	public int hashCode() {
    		final int prime = 31;
    	    int result = 1;
    	    // Mixes the same three fields that equals compares, so equal params always hash equal.
    	    result = prime * result + ((mData == null) ? 0 : mData.hashCode());
    	    result = prime * result + mHeight;
    	    result = prime * result + mWidth;
    	    return result;
    	}

    	public boolean isFadeInBitmap() {
    		return mIsFadeInBitmap;
    	}

    	public boolean isOrigImage() {
    		return mWidth == IMAGE_ORIGINAL && mHeight == IMAGE_ORIGINAL;
    	}
    	
    	public void setDrawableShiftX(int drawableShiftX) {
    		mDrawableShiftX = drawableShiftX;
    	}

    	public void setDrawableShiftY(int drawableShiftY) {
    		mDrawableShiftY = drawableShiftY;
    	}

    	public void setFadeInBitmap(boolean isFadeInBitmap) {
    		mIsFadeInBitmap = isFadeInBitmap;
    	}

    	/**
    	 * Returns this so the call can be chained after the constructor.
    	 */
    	public ImageParams setPlaceholderResourceId(int placeholderResourceId) {
    		mPlaceholderResourceId = placeholderResourceId;
    		return this;
    	}

    	/**
    	 * A null scale type is ignored and the previous one, FIT_CENTER by default, is kept.
    	 */
    	public void setScaleTypeAfter(ImageView.ScaleType scaleTypeAfter) {
    		if (scaleTypeAfter != null) {
    			mScaleTypeAfter = scaleTypeAfter;
    		}
    	}

    	public void setScaleTypeBefore(ImageView.ScaleType scaleTypeBefore) {
    		if (scaleTypeBefore != null) {
    			mScaleTypeBefore = scaleTypeBefore;
    		}
    	}

    	@java.lang.Override
    	public String toString() {
    		return mData;
    	}
	
	}
    
    /**
     * Decides per key and bitmap whether putToMem must keep the bitmap out of memory; returning
     * true vetoes the store.
     */
    public interface RuleOfRestriction{
    	public boolean isRestricted(String url, Bitmap bitmap);
    }
	
	private CraigslistDiskLruCache getDiskLruCache() {
		return mDiskLruCache;
	}
	
	/**
	 * Recreates the list if the field is null, so callers always get a list to add to.
	 */
	private ArrayList<RuleOfRestriction> getMemoryCacheRulesOfRestriction() {
		if (memoryCacheRulesOfRestriction == null) {
			memoryCacheRulesOfRestriction = new ArrayList<RuleOfRestriction>();
		}
		return memoryCacheRulesOfRestriction;
	}
	
	private CraigslistMemoryLruCache getMemoryLruCache() {
		return mMemoryLruCache;
	}
	
	public void addMemoryCacheRuleOfRestriction(RuleOfRestriction rule) {
		getMemoryCacheRulesOfRestriction().add(rule);
	}

	public void addStrongEntries(HashSet<String> imagesUrls) {
		if (getDiskLruCache() != null && imagesUrls != null) {
			getDiskLruCache().addStrongEntries(imagesUrls);
		}
	}

	public void clearMemoryCache() {
		if (getMemoryLruCache() != null) {
			getMemoryLruCache().clear();
		}
	}

	public void close() {
		if (getDiskLruCache() != null) {
			getDiskLruCache().close();
		}
	}

	public Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
		if (getMemoryLruCache() != null) {
			return getMemoryLruCache().getBitmapFromReusableSet(options);
		}
		return null;
	}

	/**
	 * Delegates to the disk cache, which hashes key and decodes a sampled bitmap; null when the
	 * disk cache is not initialised or the entry is absent.
	 */
	public Bitmap getFromDisk(String key, int widthImage, int heightImage) {
		if (getDiskLruCache() != null) {
			return getDiskLruCache().get(key, widthImage, heightImage);
		}
		return null;
	}

	public Bitmap getFromMem(String key) {
		if (getMemoryLruCache() != null) {
			return getMemoryLruCache().get(key);
		}
		return null;
	}
	
	public Uri getUriFromDisk(String key) {
		if (getDiskLruCache() != null) {
			return getDiskLruCache().getUri(key);
		}
		return null;
	}

	public void initDiskCache() {
		if (getDiskLruCache() != null) {
			getDiskLruCache().init();
		}
	}

	/**
	 * The first rule returning true ends the method and later rules are not asked; with no rules
	 * the bitmap is always stored.
	 */
	public void putToMem(String key, Bitmap bitmap) {
		boolean isRestricted = false;
		for (RuleOfRestriction rofr : getMemoryCacheRulesOfRestriction()) {
			isRestricted = rofr.isRestricted(key, bitmap);
			if (isRestricted) {
				return;
			}
		}
		getMemoryLruCache().put(key, bitmap);
	}

	public void removeAtDiskCache(String url) {
		if (getDiskLruCache() != null) {
			getDiskLruCache().remove(url);
		}
	}
	
	public void removeStrongEntries(HashSet<String> imagesUrls) {
		if (getDiskLruCache() != null && imagesUrls != null) {
			getDiskLruCache().removeStrongEntries(imagesUrls);
		}
	}
	
	/**
	 * Null sets are ignored here so the disk cache never receives one.
	 */
	public void setStrongEntries(HashSet<String> imagesUrls) {
		if (getDiskLruCache() != null && imagesUrls != null) {
			getDiskLruCache().setStrongEntries(imagesUrls);
		}
	}
	
	/**
	 * Fills a missing entry from a Streamer built from key and returns a stream over it, or null
	 * when the disk cache cannot supply one.
	 */
	public FileInputStream stream(String key) {
		if (getDiskLruCache() != null) {
			return getDiskLruCache().stream(key);
		}
		return null;
	};
	
	public FileInputStream stream(String key, InputStream dataSource) {
		if (getDiskLruCache() != null) {
			return getDiskLruCache().stream(key, dataSource);
		}
		return null;
	}
	
}
