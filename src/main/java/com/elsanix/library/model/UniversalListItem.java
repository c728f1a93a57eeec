/*
 * List row model carrying an id, an icon, text, an HTML flag and a row type that defaults to ITEM.
 * It is Parcelable: writeToParcel writes id, icon, text, type name and the HTML flag as 1 or 0,
 * and the Parcel constructor reads them back in that order, so both must change together.
 * fromCursor rebuilds an item from a Parcel built by parcelFromCursor and recycles that Parcel
 * afterwards.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velvetro.utils.common.managers.ResourcesManager;

public final class UniversalListItem extends BaseEntity implements Parcelable {
    private int id;
    private int icon;
    private String text;
    private boolean html;
    private UniversalListItemType universalListItemType = UniversalListItemType.ITEM;

    public enum UniversalListItemType {
        HEADER,
        ITEM,
        SWIPEABLE_ITEM,
        ITEM_WITH_ARROW,
        SWIPEABLE_ITEM_WITH_ARROW,
        BUTTON,
        GAP,
        HTML_ITEM
    }

    public UniversalListItem() {
    }

    public UniversalListItem(Parcel in) {
        setId(in.readInt());
        setIcon(in.readInt());
        setText(in.readString());

        // A null or empty type name keeps the default ITEM, while a name not in the enum makes
        // valueOf throw IllegalArgumentException.
        String str = in.readString();
        if (!TextUtils.isEmpty(str))
            setUniversalListItemType(UniversalListItemType.valueOf(str));

        html = in.readInt() == 1;
    }

    /**
     * The resource-id constructors resolve the text through ResourcesManager; this one defaults
     * the type to ITEM_WITH_ARROW.
     */
    public UniversalListItem(int id, int icon, int res) {
        this(id, icon, res, UniversalListItemType.ITEM_WITH_ARROW);
    }

    public UniversalListItem(int id, int icon, int res, UniversalListItemType type) {
        this(id, icon, ResourcesManager.getInstance().getString(res), type);
    }

    public UniversalListItem(int id, int icon, String text, UniversalListItemType type) {
        this.id = id;
        this.icon = icon;
        this.text = text;
        // HTML_ITEM is the only type that turns html on here; every other type leaves it false.
        if (type == UniversalListItemType.HTML_ITEM)
            this.html = true;
        this.universalListItemType = type;
    }

    /**
     * Returns null when no Parcel can be built from the cursor.
     */
    public static UniversalListItem fromCursor(Cursor cursor) {
        Parcel parcel = parcelFromCursor(cursor);
        if (parcel != null) {
            UniversalListItem result = CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return result;
        }
        return null;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public UniversalListItemType getUniversalListItemType() {
        return universalListItemType;
    }

    public boolean isHtml() {
        return html;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUniversalListItemType(UniversalListItemType universalListItemType) {
        this.universalListItemType = universalListItemType;
    }

    /**
     * Uppercases in place using the default locale and returns this for chaining; null or empty
     * text is left as is.
     */
    public UniversalListItem uppercase() {
        String t = getText();
        if (!TextUtils.isEmpty(t))
            setText(t.toUpperCase());
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeInt(getIcon());

        dest.writeString(getText());
        // name() needs a non-null type, so setUniversalListItemType(null) makes writing throw.
        dest.writeString(getUniversalListItemType().name());
        dest.writeInt(html ? 1 : 0);
    }

    public static final Parcelable.Creator<UniversalListItem> CREATOR
            = new Parcelable.Creator<UniversalListItem>() {
        public UniversalListItem createFromParcel(Parcel in) {
            return new UniversalListItem(in);
        }

        public UniversalListItem[] newArray(int size) {
            return new UniversalListItem[size];
        }
    };
}
