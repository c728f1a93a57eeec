/*
 * Wraps the library disk cache, opened with no size limit, and enforces maxSize itself. The sizes
 * map, kept in access order, holds each entry's length on disk: open seeds it from the files
 * oldest first, get moves a key to the newest end, Editor.commit records the written length and
 * then trims, and remove takes the key out. trimToSize walks from the oldest entry and skips any
 * key in the strong set, so strong entries stay even while the cache is over its size.
 */
package com.jakewharton.disklrucache.classifiedsapps;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The library's DiskLruCache with strong entries: keys that the size limit never evicts (the images of favourite
 * ads). The library cache underneath has no limit of its own; this class keeps the entries in least recently used
 * order (seeded from the files on open) and removes the oldest entries that are not strong while the cache is over
 * its size.
 */
public final class DiskLruCache implements Closeable {
    private final com.jakewharton.disklrucache.DiskLruCache cache;
    private final long maxSize;
    /**
     * Access-ordered (third argument true), so iteration runs from least to most recently used;
     * its values add up to size.
     */
    private final LinkedHashMap<String, Long> sizes = new LinkedHashMap<>(0, 0.75f, true);
    private HashSet<String> strongEntries = new HashSet<>();
    private long size;

    private DiskLruCache(com.jakewharton.disklrucache.DiskLruCache cache, long maxSize) {
        this.cache = cache;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // Long.MAX_VALUE keeps the library cache from evicting anything on its own, leaving
        // eviction to trimToSize.
        DiskLruCache diskLruCache = new DiskLruCache(com.jakewharton.disklrucache.DiskLruCache.open(directory, appVersion, valueCount, Long.MAX_VALUE), maxSize);
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".0"));
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            // Only files ending in ".0" are counted; dropping the two-character suffix turns
            // "abc.0" back into key "abc", and sorting by modification time first makes the oldest
            // file the first to evict.
            for (File file : files) diskLruCache.account(file.getName().substring(0, file.getName().length() - 2), file.length());
        }
        return diskLruCache;
    }

    /**
     * Returns the held set itself, so adding to it changes what trimToSize spares.
     */
    public HashSet<String> getStrongEntries() {
        return strongEntries;
    }

    public void setStrongEntries(HashSet<String> strongEntries) {
        this.strongEntries = strongEntries != null ? strongEntries : new HashSet<String>();
    }

    public synchronized Snapshot get(String key) throws IOException {
        com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = cache.get(key);
        if (snapshot == null) return null;
        // The lookup's only effect is to move the key to the newest end of the access-ordered map;
        // an unknown key changes nothing.
        sizes.get(key);
        return new Snapshot(snapshot);
    }

    public Editor edit(String key) throws IOException {
        com.jakewharton.disklrucache.DiskLruCache.Editor editor = cache.edit(key);
        return editor != null ? new Editor(key, editor) : null;
    }

    public synchronized boolean remove(String key) throws IOException {
        Long removed = sizes.remove(key);
        if (removed != null) size -= removed;
        return cache.remove(key);
    }

    public boolean isClosed() {
        return cache.isClosed();
    }

    @Override
    public void close() throws IOException {
        cache.close();
    }

    private synchronized void account(String key, long length) {
        Long old = sizes.put(key, length);
        // Adds only the difference, so re-committing a key at 300 bytes that had 100 grows size by
        // 200.
        size += length - (old != null ? old : 0);
    }

    /** Removes the least recently used entries that are not strong until the cache fits its size. */
    private synchronized void trimToSize() throws IOException {
        // Stops as soon as size fits or the entries run out; if every remaining entry is strong,
        // the cache stays over maxSize.
        for (Iterator<Map.Entry<String, Long>> it = sizes.entrySet().iterator(); size > maxSize && it.hasNext(); ) {
            Map.Entry<String, Long> entry = it.next();
            if (strongEntries.contains(entry.getKey())) continue;
            it.remove();
            size -= entry.getValue();
            cache.remove(entry.getKey());
        }
    }

    public static final class Snapshot {
        private final com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot;

        Snapshot(com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        public InputStream getInputStream(int index) {
            return snapshot.getInputStream(index);
        }
    }

    public final class Editor {
        private final String key;
        private final com.jakewharton.disklrucache.DiskLruCache.Editor editor;

        Editor(String key, com.jakewharton.disklrucache.DiskLruCache.Editor editor) {
            this.key = key;
            this.editor = editor;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return editor.newOutputStream(index);
        }

        public void commit() throws IOException {
            editor.commit();
            // Only the file of value index 0 is measured, the same files that open counts.
            File file = new File(cache.getDirectory(), key + ".0");
            account(key, file.length());
            trimToSize();
        }

        public void abort() throws IOException {
            editor.abort();
        }
    }
}
