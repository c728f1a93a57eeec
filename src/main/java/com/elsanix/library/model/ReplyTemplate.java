/*
 * Holds one saved reply template, an id, a name and a body, built either from the current row of a
 * reply_templates cursor or from a Parcel. fromCursor reads the row the cursor already points at
 * and does not move it. writeToParcel and CREATOR share the order id, name, body.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.provider.Contract;

/**
 * A named reply text kept in the reply_templates table.
 */
public final class ReplyTemplate extends BaseEntity {

    public static final Parcelable.Creator<ReplyTemplate> CREATOR = new Parcelable.Creator<ReplyTemplate>() {
        @Override
        public ReplyTemplate createFromParcel(Parcel source) {
            // The three reads follow writeToParcel exactly; reordering either side would swap the
            // name and the body.
            return new ReplyTemplate(source.readInt(), source.readString(), source.readString());
        }

        @Override
        public ReplyTemplate[] newArray(int size) {
            return new ReplyTemplate[size];
        }
    };

    private final int id;
    private final String name;
    private final String body;

    public ReplyTemplate(int id, String name, String body) {
        this.id = id;
        this.name = name;
        this.body = body;
    }

    /**
     * The template at the cursor's current row.
     */
    public static ReplyTemplate fromCursor(Cursor cursor) {
        // Reads the id, name and body columns named by Contract through CursorHelper, so the
        // cursor's query must include all three.
        return new ReplyTemplate(CursorHelper.intFromCursor(cursor, Contract.ReplyTemplate._ID),
                CursorHelper.stringFromCursor(cursor, Contract.ReplyTemplate.COLUMN_NAME),
                CursorHelper.stringFromCursor(cursor, Contract.ReplyTemplate.COLUMN_TEMPLATE_BODY));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBody() {
        return body;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(body);
    }
}
