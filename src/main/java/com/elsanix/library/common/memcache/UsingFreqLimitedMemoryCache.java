package com.elsanix.library.common.memcache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A pool of bitmaps held by reference, which the image cache may draw reusable bitmaps from.
 */
public class UsingFreqLimitedMemoryCache {

    private final Map<String, Reference<Bitmap>> bitmaps = new LinkedHashMap<>();

    /**
     * The pool's own collection: removing through its iterator takes the bitmap out of the pool.
     */
    public Collection<Reference<Bitmap>> values() {
        return bitmaps.values();
    }
}
