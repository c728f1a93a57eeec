/*
 * Holds a numbered header label with a gravity and an uppercase flag. It is written to Parcels and
 * read back from a cursor row whose "object" column stores the parcelled bytes.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationHeader extends BaseEntity {

	public static Parcelable.Creator<LocationHeader> CREATOR = new Parcelable.Creator<LocationHeader>() {

		public LocationHeader createFromParcel(Parcel source) {
			return new LocationHeader(source);
		}

		public LocationHeader[] newArray(int size) {
			return new LocationHeader[size];
		}
	};
	
	private int id, gravity;
	
	private String text;
	
	private boolean uppercase;
	
	/**
	 * Leaves gravity at 0 and uppercase false.
	 */
	public LocationHeader(int id, String text) {
		super();
		this.setId(id);
		this.setText(text);
	}
	
	public LocationHeader(int id, String text, int gravity) {
		super();
		this.setId(id);
		this.setText(text);
		this.setGravity(gravity);
	}

	/**
	 * The field order id, text, uppercase (an int, 1 for true), gravity must match writeToParcel.
	 */
	public LocationHeader(Parcel source) {
		this.setId(source.readInt());
		this.setText(source.readString());
		this.setUppercase(source.readInt() == 1);
		this.setGravity(source.readInt());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isUppercase() {
		return uppercase;
	}

	public void setUppercase(boolean uppercase) {
		this.uppercase = uppercase;
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getId());
		dest.writeString(getText());
		dest.writeInt(this.isUppercase() ? 1 : 0);
		dest.writeInt(this.getGravity());
	}
	
	/**
	 * Returns null for a null or closed cursor, a missing "object" column, or a null or empty
	 * blob. A cursor still before its first row (position -1) is moved to the first row; otherwise
	 * the current row is read.
	 */
	public static LocationHeader fromCursor(Cursor cursor) {
		LocationHeader header = null;
        if (cursor != null && !cursor.isClosed()) {
        	if (cursor.getPosition() == -1) {
    			cursor.moveToFirst();
    		}
    		int objectPosition = cursor.getColumnIndex("object");
    		if (objectPosition >= 0) {
    			byte[] blob = cursor.getBlob(objectPosition);
    			if (blob != null && blob.length != 0) {
    		        Parcel parcel = Parcel.obtain();
    		        parcel.unmarshall(blob, 0, blob.length);
    		        // Rewinds after unmarshall so CREATOR reads from the first field.
    		        parcel.setDataPosition(0);
    		        header = LocationHeader.CREATOR.createFromParcel(parcel);
    		        parcel.recycle();
    			}
    		}
        }
        return header;
	}
	
}
