/*
 * Keeps, for each string key, a list of values in a LinkedHashMap, so iteration follows the order
 * in which keys were first added. The Parcel constructor and writeToParcel share one layout: an
 * int count, then each key string followed by its list. marshall runs writeToParcel into a pooled
 * Parcel and returns the bytes. Subclasses supply clone. equals also requires the same concrete
 * class.
 */
package com.velvetro.utils.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists of values by string key, in insertion order; it travels through a Parcel and, marshalled,
 * as a blob.
 */
public abstract class MultiValueMap<V> implements Parcelable, Cloneable {

    /**
     * Each key holds a mutable list that put appends to; get and entrySet hand out the live lists,
     * so changes a caller makes to them show up in the map.
     */
    private final LinkedHashMap<String, List<V>> map = new LinkedHashMap<>();

    public MultiValueMap() {
    }

    /**
     * Reads what writeToParcel wrote: the count, then each key with its list.
     */
    @SuppressWarnings("unchecked")
    public MultiValueMap(Parcel source) {
        // The count comes first, so the loop knows how many key and list pairs follow, in the
        // order writeToParcel wrote them.
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            String key = source.readString();
            // getClass() is the runtime subclass, so its class loader is used to rebuild the list
            // elements; the list that comes back is stored as it is.
            List<V> values = source.readArrayList(getClass().getClassLoader());
            map.put(key, values);
        }
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public List<V> get(String key) {
        return map.get(key);
    }

    /**
     * Adds value to the list of key.
     */
    public void put(String key, V value) {
        // The first put for a key creates its list. For example, put("a", 1) then put("a", 2)
        // gives a=[1, 2], and "a" keeps the position of its first insertion.
        List<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    /**
     * Replaces the list of key by a copy of values.
     */
    public void set(String key, List<V> values) {
        // Because of the copy, later edits to the caller's list do not reach the map. A key that
        // is already present keeps its place in the LinkedHashMap order.
        map.put(key, new ArrayList<>(values));
    }

    public List<V> remove(String key) {
        return map.remove(key);
    }

    public void clear() {
        map.clear();
    }

    public int size() {
        return map.size();
    }

    public Set<Map.Entry<String, List<V>>> entrySet() {
        return map.entrySet();
    }

    public byte[] marshall() {
        // The bytes are taken out before recycle returns the Parcel to the pool, so the returned
        // array does not depend on the Parcel.
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    @Override
    public abstract MultiValueMap<V> clone();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(map.size());
        for (Map.Entry<String, List<V>> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeList(entry.getValue());
        }
    }

    @Override
    public boolean equals(Object o) {
        // Because getClass() must match, two different subclasses with equal contents are not
        // equal.
        return this == o || (o != null && getClass() == o.getClass() && map.equals(((MultiValueMap<?>) o).map));
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
