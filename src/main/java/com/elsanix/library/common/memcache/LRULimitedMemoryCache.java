package com.elsanix.library.common.memcache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps kept in memory up to sizeLimit bytes; the least recently used go first.
 */
public class LRULimitedMemoryCache {

    private final LruCache<String, Bitmap> cache;

    public LRULimitedMemoryCache(int sizeLimit) {
        cache = new LruCache<String, Bitmap>(sizeLimit) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    /**
     * False when the bitmap is bigger than the whole cache: it is not kept.
     */
    public boolean put(String key, Bitmap value) {
        if (key == null || value == null || value.getByteCount() > cache.maxSize()) {
            return false;
        }
        cache.put(key, value);
        return true;
    }

    public void clear() {
        cache.evictAll();
    }
}
