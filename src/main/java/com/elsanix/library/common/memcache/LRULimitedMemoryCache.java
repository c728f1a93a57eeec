package com.elsanix.library.common.memcache;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmaps by key, up to a total size in bytes; the least recently used go first when a new one
 * needs room.
 */
public class LRULimitedMemoryCache {

    private final int sizeLimit;
    private final LinkedHashMap<String, Bitmap> bitmaps = new LinkedHashMap<>(16, 0.75f, true);
    private int size;

    public LRULimitedMemoryCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized Bitmap get(String key) {
        return bitmaps.get(key);
    }

    /**
     * False, and nothing is kept, when the bitmap alone is larger than the limit.
     */
    public synchronized boolean put(String key, Bitmap value) {
        final int valueSize = value.getByteCount();
        if (valueSize > sizeLimit) {
            return false;
        }
        final Bitmap previous = bitmaps.remove(key);
        if (previous != null) {
            size -= previous.getByteCount();
        }
        final Iterator<Map.Entry<String, Bitmap>> eldest = bitmaps.entrySet().iterator();
        while (size + valueSize > sizeLimit && eldest.hasNext()) {
            size -= eldest.next().getValue().getByteCount();
            eldest.remove();
        }
        bitmaps.put(key, value);
        size += valueSize;
        return true;
    }

    public synchronized void clear() {
        bitmaps.clear();
        size = 0;
    }
}
