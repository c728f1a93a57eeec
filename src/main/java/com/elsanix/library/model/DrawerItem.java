/*
 * Drawer menu entry with no setters, carried as a Parcel. A Builder fills a private template with
 * defaults (empty icon, SIMPLE type), and build() returns a fresh copy rebuilt from the template's
 * marshalled bytes, so later builder calls never alter an item already built. fromBlob decodes
 * those bytes, and fromCursor decodes a parcel supplied by BaseEntity. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;

import com.elsanix.library.R;

public final class DrawerItem extends BaseEntity implements Parcelable {

    public static enum DrawerItemType {
        SIMPLE, SWITCHER,
    }

    public static class Builder {
        private DrawerItem base;

        public Builder() {
            base = new DrawerItem();
            base.icon = R.drawable.ic_empty_24px;
            base.drawerItemType = DrawerItemType.SIMPLE;
        }

        /**
         * If marshall yields null or no bytes, this returns null, because fromBlob treats both
         * cases that way.
         */
        public DrawerItem build() {
            return fromBlob(base.marshall());
        }

        public Builder icon(final int value) {
            base.icon = value;
            return this;
        }

        public Builder id(final int value) {
            base.id = value;
            return this;
        }

        public Builder text(final int value) {
            base.text = value;
            return this;
        }

        public Builder textColor(@ColorInt final int textColor) {
            base.textColor = textColor;
            return this;
        }

        public Builder textGravity(final int value) {
            base.textGravity = value;
            return this;
        }

        public Builder type(final DrawerItemType value) {
            base.drawerItemType = value;
            return this;
        }
    }

    public static final Creator<DrawerItem> CREATOR = new Creator<DrawerItem>() {
        public DrawerItem createFromParcel(final Parcel source) {
            return new DrawerItem(source);
        }

        public DrawerItem[] newArray(final int size) {
            return new DrawerItem[size];
        }
    };

    /**
     * Returns null for null or zero-length input. unmarshall leaves the read position at the end,
     * so it is reset to 0 before decoding; the parcel is recycled once the new item has copied its
     * fields out.
     */
    public static DrawerItem fromBlob(final byte[] data) {
        if (null == data || 0 == data.length) {
            return null;
        }
        final Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);
        final DrawerItem result = CREATOR.createFromParcel(p);
        p.recycle();
        return result;
    }

    /**
     * Returns null when BaseEntity.parcelFromCursor gives no parcel; otherwise it decodes the
     * parcel and recycles it.
     */
    public static DrawerItem fromCursor(final Cursor c) {
        final Parcel p = BaseEntity.parcelFromCursor(c);
        if (null != p) {
            final DrawerItem result = CREATOR.createFromParcel(p);
            p.recycle();
            return result;
        }
        return null;
    }

    private int id;

    private int icon;

    private int text;

    /**
     * Boxed so that an unset value can be null; textGravity below works the same way, and both are
     * written with writeSerializable, which accepts null.
     */
    private Integer textColor;

    private Integer textGravity;

    private DrawerItemType drawerItemType;

    private DrawerItem() {
        super();
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, icon, text, type name, text color,
     * gravity. Because the type is stored by its enum name, renaming a DrawerItemType constant
     * makes valueOf throw IllegalArgumentException for bytes written earlier.
     */
    public DrawerItem(final Parcel source) {
        super();
        id = source.readInt();
        icon = source.readInt();
        text = source.readInt();
        drawerItemType = DrawerItemType.valueOf(source.readString());
        textColor = (Integer) source.readSerializable();
        textGravity = (Integer) source.readSerializable();
    }

    public DrawerItemType getDrawerItemType() {
        return drawerItemType;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getText() {
        return text;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getTextGravity() {
        return textGravity;
    }

    /**
     * flags is ignored; any change to this order must be mirrored in the Parcel constructor.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(id);
        dest.writeInt(icon);
        dest.writeInt(text);
        dest.writeString(drawerItemType.name());
        dest.writeSerializable(textColor);
        dest.writeSerializable(textGravity);
    }
}
