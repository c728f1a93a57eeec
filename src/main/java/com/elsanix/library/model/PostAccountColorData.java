/*
 * Pairs a display name with a color name, which Gson maps from the JSON keys display_name and
 * color_name, and moves the pair through Parcels.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PostAccountColorData extends BaseEntity {

	@SerializedName("display_name")
	private String displayName;
	@SerializedName("color_name")
	private String colorName;

	public String getColorName() {
		return colorName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public static final Parcelable.Creator<PostAccountColorData> CREATOR = new Parcelable.Creator<PostAccountColorData>() {
		@Override
		public PostAccountColorData createFromParcel(Parcel source) {
			return new PostAccountColorData(source);
		}

		@Override
		public PostAccountColorData[] newArray(int size) {
			return new PostAccountColorData[size];
		}
	};

	/**
	 * Writes display name then color name; the Parcel constructor reads them back in that order
	 * through the setters.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.getDisplayName());
		dest.writeString(this.getColorName());
	}

	/**
	 * No-argument constructor, which Gson uses to create the instance before filling its fields.
	 */
	public PostAccountColorData() {
	}

	public PostAccountColorData(Parcel in) {
		setDisplayName(in.readString());
		setColorName(in.readString());
	}
}
