/*
 * Extends a Category with the time it was viewed, stored as the parcel's last long after the
 * Category fields. Instances come from the name/link constructor, which stamps the current time,
 * or are rebuilt from marshalled bytes or a database cursor.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;

public final class RecentlyViewedCategory extends Category {
	public long timestamp;

	public RecentlyViewedCategory() {
		super();
	}

	public RecentlyViewedCategory(String name, String link) {
		super();

		setName(name);
		setHref(link);
		assignTimestamp();
	}

	private void assignTimestamp() {
		// Wall-clock milliseconds, so values stay comparable across process restarts.
		timestamp = System.currentTimeMillis();
	}

	public RecentlyViewedCategory(Parcel in) {
		super(in);

		setTimestamp(in.readLong());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeLong(getTimestamp());
	}

	public static final Creator<RecentlyViewedCategory> CREATOR = new Creator<RecentlyViewedCategory>() {
		@Override
		public RecentlyViewedCategory createFromParcel(Parcel in) {
			return new RecentlyViewedCategory(in);
		}

		@Override
		public RecentlyViewedCategory[] newArray(int size) {
			return new RecentlyViewedCategory[size];
		}
	};

	/**
	 * Returns null for null or empty bytes; otherwise the bytes must be a marshalled
	 * RecentlyViewedCategory parcel.
	 */
	public static RecentlyViewedCategory fromBlob(byte[] data) {
		if (data == null || data.length == 0) return null;

		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(data, 0, data.length);
		parcel.setDataPosition(0);// Rewind before reading

		final RecentlyViewedCategory category = CREATOR.createFromParcel(parcel);
		parcel.recycle();

		return category;
	}

	/**
	 * Gets the row's parcel from BaseEntity.parcelFromCursor and returns null when that yields
	 * none.
	 */
	public static RecentlyViewedCategory fromCursor(Cursor cursor) {
		Parcel parcel = BaseEntity.parcelFromCursor(cursor);
		if (parcel == null) return null;

		final RecentlyViewedCategory category = CREATOR.createFromParcel(parcel);
		parcel.recycle();

		return category;
	}

	/**
	 * A zero timestamp is replaced by the current time on first read. So writeToParcel on an
	 * instance built by the no-arg constructor stores the write time rather than zero.
	 */
	public long getTimestamp() {
		if (timestamp == 0) {
			assignTimestamp();
		}

		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
