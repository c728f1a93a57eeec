/*
 * Holds the chosen values of a search form as a string-keyed MultiValueMap of JSONValue, and
 * converts it to and from Parcels and byte blobs.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.model.extra.compat.SearchFieldsStateCompat;
import com.velvetro.utils.model.MultiValueMap;

import java.util.List;
import java.util.Map;

public final class SearchFieldsState extends MultiValueMap<JSONValue> {
    public static final Parcelable.Creator<SearchFieldsState> CREATOR = new Parcelable.Creator<SearchFieldsState>() {
        @Override
        public SearchFieldsState createFromParcel(final Parcel source) {
            return new SearchFieldsState(source);
        }

        @Override
        public SearchFieldsState[] newArray(final int size) {
            return new SearchFieldsState[size];
        }
    };

    /**
     * Unlike Search.fromBlob, a null or empty blob gives a new empty state, not null. Otherwise
     * the bytes are unmarshalled, rewound to 0 and read, and the Parcel is recycled.
     */
    public static SearchFieldsState fromBlob(final byte[] blob) {
        if (blob != null && blob.length != 0) {
            final Parcel parcel = Parcel.obtain();
            parcel.unmarshall(blob, 0, blob.length);
            parcel.setDataPosition(0);
            final SearchFieldsState result = SearchFieldsState.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return result;
        }

        return new SearchFieldsState();
    }

    public SearchFieldsState() {

    }

    public SearchFieldsState(final Parcel source) {
        super(source);
    }

    @Override
    public SearchFieldsState clone() {
        // Round-trips through marshall() and SearchFieldsStateCompat.fromBlob rather than this
        // class's own fromBlob.
        return SearchFieldsStateCompat.fromBlob(this.marshall());
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        // Entries are joined with no separator, each written as the key, a colon and the value
        // list's toString.
        for (final Map.Entry<String, List<JSONValue>> entry : this.entrySet()) {
            result.append(entry.getKey() + ":" + entry.getValue());
        }
        return result.toString();
    }
}
