/*
 * Holds one filter definition, made of an id, an href and its SearchFields. It is read from JSON
 * through a shared parser, from a Parcel, or from a database cursor row that stores the Parcel
 * form. writeToParcel and the Parcel constructor must agree on the order id, href, fields.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class SearchFilter extends BaseEntity {

    public static class Constants {
        public static final int ACTION_LOAD_WHEN_REQUEST = 0;
        public static final int ACTION_LOAD = 1;
    }

    private static final Parser PARSER = ParsersFactory.createInstance(SearchFilter.class);

    public static final Parcelable.Creator<SearchFilter> CREATOR = new Parcelable.Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(final Parcel source) {
            return new SearchFilter(source);
        }

        @Override
        public SearchFilter[] newArray(final int size) {
            return new SearchFilter[size];
        }
    };

    private SearchField[] fields;
    private String href;
    private int id;

    public SearchFilter() {

    }

    public SearchFilter(final Parcel parcel) {
        this.setId(parcel.readInt());
        this.setHref(parcel.readString());
        this.setFields(BaseEntity.createParcelableArray(parcel, SearchField.class));
    }

    /**
     * Returns null when BaseEntity.parcelFromCursor gives no Parcel. Otherwise the Parcel is
     * decoded through CREATOR and then recycled.
     */
    public static SearchFilter fromCursor(final Cursor cursor) {
        SearchFilter result = null;

        final Parcel parcel = BaseEntity.parcelFromCursor(cursor);

        if (parcel != null) {
            result = CREATOR.createFromParcel(parcel);

            parcel.recycle();
        }

        return result;
    }

    public static SearchFilter parse(final JSONObject jsonObject) {
        return (SearchFilter) SearchFilter.PARSER.parse(jsonObject);
    }

    /**
     * Both parse overloads use the one parser made for this class and cast its result.
     */
    public static SearchFilter[] parse(final JSONArray jsonArray) {
        return (SearchFilter[]) SearchFilter.PARSER.parse(jsonArray);
    }

    public SearchField[] getFields() {
        return this.fields;
    }

    public String getHref() {
        return this.href;
    }

    public int getId() {
        return this.id;
    }

    public void setFields(final SearchField[] fields) {
        this.fields = fields;
    }

    public void setHref(final String href) {
        this.href = href;
    }

    public void setId(final int id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order id, href, fields is what the Parcel constructor, and so fromCursor, expects.
        dest.writeInt(this.getId());
        dest.writeString(this.getHref());
        dest.writeParcelableArray(this.getFields(), 0);
    }
}
