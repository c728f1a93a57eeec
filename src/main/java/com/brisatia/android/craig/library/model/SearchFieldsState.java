/*
 * A multi-valued map from string keys to lists of JSONValue, parceled through its MultiValueMap
 * base and stored as byte blobs.
 */
package com.brisatia.android.craig.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvetro.utils.model.MultiValueMap;

import java.util.List;
import java.util.Map;

public final class SearchFieldsState extends MultiValueMap<JSONValue> {
    public static final Parcelable.Creator<SearchFieldsState> CREATOR = new Parcelable.Creator<SearchFieldsState>() {
        @Override
        public SearchFieldsState createFromParcel(Parcel p) {
            return new SearchFieldsState(p);
        }

        @Override
        public SearchFieldsState[] newArray(int size) {
            return new SearchFieldsState[size];
        }
    };

    /**
     * Unlike Location.fromBlob, this returns a new empty state instead of null for a null or
     * zero-length blob.
     */
    public static SearchFieldsState fromBlob(byte[] blob) {
        if (blob != null && blob.length != 0) {
            Parcel p = Parcel.obtain();
            p.unmarshall(blob, 0, blob.length);
            p.setDataPosition(0);

            SearchFieldsState fields = SearchFieldsState.CREATOR.createFromParcel(p);

            p.recycle();

            return fields;
        }

        return new SearchFieldsState();
    }

    public SearchFieldsState() {

    }

    public SearchFieldsState(Parcel p) {
        super(p);
    }

    @Override
    public SearchFieldsState clone() {
        // Copies by marshalling this map to bytes and reading them back through fromBlob.
        return fromBlob(marshall());
    }

    @Override
    public String toString() {
        // Joins the entries with no separator between them, each written as its key, a colon, and
        // the list's own string form.
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, List<JSONValue>> entry : entrySet()) {
            result.append(entry.getKey() + ":" + entry.getValue());
        }
        return result.toString();
    }
}
