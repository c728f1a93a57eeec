package com.elsanix.library.model;

import com.velvetro.utils.common.helpers.Logger;

import java.util.HashMap;

/**
 * A hash map that can debug-log every key : value pair put into it.
 */
public final class IndexTable<K, V> extends HashMap<K, V> {

    /**
     * Fixed at construction; the no-argument constructor leaves it off.
     */
    private boolean            logsEnabled;
    private static final String TAG = IndexTable.class.getSimpleName();

    /** Constructs an empty hash table with logging disabled. */
    public IndexTable() {
        this(false);
    }

    /**
     * Puts the value under the given key, logging the pair if logging is enabled.
     *
     * @param index
     *            key in the table
     * @param value
     *            associated with given key
     * @return the previous value associated with the key, or null if there was none
     */
    @Override
    public V put(K index, V value) {
        if(logsEnabled) {
            // Key and value are logged with their string forms, so a null key or value appears as
            // "null".
            Logger.d(TAG, index + " : " + value);
        }

        return super.put(index, value);
    }

    /**
     * Constructs an empty index table.
     *
     * @param logsEnabled
     *            enables logging
     */
    public IndexTable(boolean logsEnabled) {
        this.logsEnabled = logsEnabled;
    }
}
