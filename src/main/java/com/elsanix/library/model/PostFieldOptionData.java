/*
 * Holds one selectable option of a form field: a display name, a submitted value and a selection
 * flag. Gson fills it under the JSON keys display_name, value and is_selected, and it can also be
 * rebuilt from a Parcel.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PostFieldOptionData extends BaseEntity {

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<PostFieldOptionData> CREATOR = new Parcelable.Creator<PostFieldOptionData>() {
        @Override
        public PostFieldOptionData createFromParcel(Parcel in) {
            return new PostFieldOptionData(in);
        }

        @Override
        public PostFieldOptionData[] newArray(int size) {
            return new PostFieldOptionData[size];
        }
    };
    @SerializedName("display_name")
    private String displayName;
    private String value;
    @SerializedName("is_selected")
    private boolean selected;

    public PostFieldOptionData() {
        super();
    }

    /**
     * Reads the three values in the order writeToParcel writes them. The boolean travels as an
     * int, and only 1 reads back as true.
     */
    public PostFieldOptionData(Parcel in) {
        setDisplayName(in.readString());
        setValue(in.readString());
        setSelected(in.readInt() == 1);
    }

    /**
     * Equal only to an object of exactly this class whose selected, displayName and value all
     * match; two null strings count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        PostFieldOptionData other;

        return this == obj
                || obj != null && getClass() == obj.getClass()
                && selected == (other = (PostFieldOptionData) obj).selected
                && (displayName == null ? other.displayName == null : displayName.equals(other.displayName))
                && (value == null ? other.value == null : value.equals(other.value));

    }

    public String getDisplayName() {
        return displayName;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getDisplayName());
        dest.writeString(getValue());
        dest.writeInt(isSelected() ? 1 : 0);
    }

}
