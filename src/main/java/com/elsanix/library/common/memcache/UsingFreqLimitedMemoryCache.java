package com.elsanix.library.common.memcache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmaps kept for reuse, by key; values() gives their references.
 */
public class UsingFreqLimitedMemoryCache {

    private final Map<String, Reference<Bitmap>> bitmaps = new LinkedHashMap<>();

    public Collection<Reference<Bitmap>> values() {
        return bitmaps.values();
    }
}
