/*
 * Models a saved search and moves it between three forms: a database row via fromCursor, a Parcel
 * via writeToParcel and the Parcel constructor, and a byte blob via fromBlob, which replays the
 * Parcel constructor. A Parcel carries no field names, so both sides must list the fields in the
 * same order. Equality and hashCode rest only on agentId, query and href, so rows that differ in
 * id, name or badge count compare equal.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.model.extra.compat.SearchFieldsStateCompat;

public final class Search extends BaseEntity {
    /**
     * Rebuilds instances through the Parcel constructor, and fromBlob goes through it too, so both
     * paths read the same field order.
     */
    public static final Parcelable.Creator<Search> CREATOR = new Parcelable.Creator<Search>() {
        @Override
        public Search createFromParcel(final Parcel source) {
            return new Search(source);
        }

        @Override
        public Search[] newArray(final int size) {
            return new Search[size];
        }
    };

    private int agentId;
    private int badgeValue;
    private String categoryName;
    private String href;
    private int id;
    private String name;
    private String query;
    private SearchFieldsState searchFieldsState;

    /**
     * Returns null for a null or zero-length blob. Otherwise the bytes are unmarshalled into a
     * pooled Parcel, which is rewound to position 0 so reading starts at the first field and
     * recycled once the Search is built.
     */
    public static Search fromBlob(final byte[] blob) {
        if (blob != null && blob.length != 0) {
            final Parcel parcel = Parcel.obtain();
            parcel.unmarshall(blob, 0, blob.length);
            parcel.setDataPosition(0);
            final Search result = Search.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return result;
        }

        return null;
    }

    public static Search fromCursor(final Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            // A cursor that has not been moved sits at -1, so it is moved to the first row, and if
            // that fails the cursor is empty and null is returned. A cursor that is already
            // positioned is read at its current row.
            if (cursor.getPosition() == -1 && !cursor.moveToFirst()) {
                return null;
            }

            SearchFieldsState searchFieldsState = SearchFieldsStateCompat.fromBlob(cursor.getBlob(cursor.getColumnIndex("object")));

            Search result = new Search()
                    .setId(CursorHelper.intFromCursor(cursor, "_id"))
                    .setAgentId(CursorHelper.intFromCursor(cursor, "agent_id"))
                    .setQuery(CursorHelper.stringFromCursor(cursor, "query"))
                    .setName(CursorHelper.stringFromCursor(cursor, "name"))
                    .setHref(CursorHelper.stringFromCursor(cursor, "href"))
                    .setBadgeValue(CursorHelper.intFromCursor(cursor, "badge_value"))
                    .setSearchFieldsState(searchFieldsState);

            // getColumnIndex returns -1 when the query did not select category_name, and
            // categoryName then stays null instead of failing.
            final int columnIndex = cursor.getColumnIndex("category_name");
            if(columnIndex >= 0) {
                result.setCategoryName(cursor.getString(columnIndex));
            }

            return result;
        }

        return null;
    }

    public Search() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. The int after the agent id also goes to
     * setBadgeValue, so that second value is the one kept.
     */
    public Search(final Parcel parcel) {
        this.setId(parcel.readInt())
                .setQuery(parcel.readString())
                .setName(parcel.readString())
                .setHref(parcel.readString())
                .setBadgeValue(parcel.readInt())
                .setSearchFieldsState(SearchFieldsStateCompat.fromBlob(parcel.createByteArray()))
                .setAgentId(parcel.readInt())
                .setBadgeValue(parcel.readInt())
                .setCategoryName(parcel.readString());
    }

    public Search(final String keyword) {
        this.setQuery(keyword);
    }

    /**
     * Copies by a round trip through marshall() and fromBlob, so only what writeToParcel writes is
     * carried over.
     */
    @Override
    public Search clone() {
        return Search.fromBlob(this.marshall());
    }

    /**
     * True only when there is something to search by, either a non-empty query or a non-null field
     * state, and name and href are both non-empty. For example, query "" with a state but an empty
     * name gives false.
     */
    public boolean canSave() {
        return (!TextUtils.isEmpty(this.getQuery()) || this.getSearchFieldsState() != null)
                && !TextUtils.isEmpty(this.getName())
                && !TextUtils.isEmpty(this.getHref());
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        final Search that = (Search)obj;

        // Only agentId, query and href decide equality, matching hashCode. The id, name,
        // badgeValue, categoryName and field state are ignored.
        if(this.agentId != that.agentId) {
            return false;
        }

        return (this.query != null ? this.query.equals(that.query) : that.query == null) && (this.href != null ? this.href.equals(that.href) : that.href == null);
    }

    public int getAgentId() {
        return this.agentId;
    }

    public int getBadgeValue() {
        return this.badgeValue;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getHref() {
        return this.href;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getQuery() {
        return this.query;
    }

    public SearchFieldsState getSearchFieldsState() {
        return this.searchFieldsState;
    }

    public boolean hasQuery() {
        return !TextUtils.isEmpty(this.getQuery());
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual multiplier of 31, counting null
        // as 0. agentId 2 with a null query and href gives 2, then 62, then 1922.
        int result = this.agentId;
        result = 31 * result + (this.query != null ? this.query.hashCode() : 0);
        result = 31 * result + (this.href != null ? this.href.hashCode() : 0);

        return result;
    }

    public Search setAgentId(final int agentId) {
        this.agentId = agentId;
        return this;
    }

    public Search setBadgeValue(final int badgeValue) {
        this.badgeValue = badgeValue;
        return this;
    }

    public Search setCategoryName(final String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public Search setHref(final String href) {
        this.href = href;
        return this;
    }

    public Search setId(final int id) {
        this.id = id;
        return this;
    }

    public Search setName(final String name) {
        this.name = name;
        return this;
    }

    public Search setQuery(final String query) {
        this.query = query;
        return this;
    }

    public Search setSearchFieldsState(final SearchFieldsState searchFieldsState) {
        this.searchFieldsState = searchFieldsState;
        return this;
    }

    @Override
    public String toString() {
        return "[id: " + this.getId() + ", query: " + this.getQuery() + ", name: " + this.getName() + ", href: " + this.getHref() + "]";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This order is the wire format read by the Parcel constructor. Inserting, removing or
        // reordering a write breaks every blob made earlier.
        dest.writeInt(this.getId());
        dest.writeString(this.getQuery());
        dest.writeString(this.getName());
        dest.writeString(this.getHref());
        dest.writeInt(this.getBadgeValue());
        // A missing field state is written as a null byte array, which the reader passes to
        // SearchFieldsStateCompat.fromBlob.
        dest.writeByteArray(this.getSearchFieldsState() != null ? this.getSearchFieldsState().marshall() : null);
        dest.writeInt(this.getAgentId());
        dest.writeInt(this.getBadgeValue());
        dest.writeString(this.getCategoryName());
    }
}
