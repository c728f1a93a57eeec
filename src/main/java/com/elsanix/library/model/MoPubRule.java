/*
 * Represents a named rule with a sort index, a session count and a list of location strings. A
 * rule is built from JSON through the shared parser or read back from a cursor row through a
 * Parcel. Rules sort by sortIndex, which also serves as their id.
 */
package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class MoPubRule extends BaseEntity implements Comparable<MoPubRule> {

	private static final Parser PARSER = ParsersFactory.createInstance(MoPubRule.class);

	/**
	 * parcelFromCursor from the base class supplies the Parcel, and when it returns null so does
	 * this method. The Parcel is recycled after CREATOR reads it.
	 */
	public static MoPubRule fromCursor(Cursor cursor) {
		MoPubRule rule = null;
		Parcel parcel = parcelFromCursor(cursor);
        if (parcel != null) {
        	rule = MoPubRule.CREATOR.createFromParcel(parcel);
	        parcel.recycle();
		}
        return rule;
	}

	public static MoPubRule[] parse(JSONArray data) {
		return (MoPubRule[]) PARSER.parse(data);
	}

	public static MoPubRule parse(JSONObject data) {
		return (MoPubRule) PARSER.parse(data);
	}

	private String name;
	
	private long sessions, sortIndex;
	
	private String[] locations;
	
	public MoPubRule() {
		
	}
	
	/**
	 * Reads sortIndex before sessions, as writeToParcel writes them. Both are longs, so a swap
	 * would not fail but would exchange the values.
	 */
	public MoPubRule(Parcel source) {
		this.setName(source.readString());
		this.setSortIndex(source.readLong());
		this.setSessions(source.readLong());
		this.setLocations(source.createStringArray());
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setSessions(long sessions) {
		this.sessions = sessions;
	}

	public long getSessions() {
		return sessions;
	}

	public void setSortIndex(long sortIndex) {
		this.sortIndex = sortIndex;
	}

	public long getSortIndex() {
		return sortIndex;
	}

	public void setLocations(String[] locations) {
		this.locations = locations;
	}

	public String[] getLocations() {
		return locations;
	}
	
	public String toString() {
		return "name: " + getName() + ", sessions: " + getSessions();
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getName());
		dest.writeLong(getSortIndex());
		dest.writeLong(getSessions());
		// A null array is written as such, and createStringArray then returns null.
		dest.writeStringArray(getLocations());
	}

	/**
	 * The narrowing cast keeps only the low 32 bits, so a sortIndex above Integer.MAX_VALUE yields
	 * a different, possibly negative, id.
	 */
	public int getId() {
		return (int) this.getSortIndex();
	}

	@Override
	public int compareTo(MoPubRule another) {
		// Uses explicit comparisons rather than subtraction, which could overflow for large longs.
		if (this.getSortIndex() > another.getSortIndex()) {
			return 1;
		}
		if (this.getSortIndex() < another.getSortIndex()) {
			return -1;
		}
		return 0;
	}
	
	public static final Parcelable.Creator<MoPubRule> CREATOR = new Parcelable.Creator<MoPubRule>() {

		public MoPubRule createFromParcel(Parcel source) {
			return new MoPubRule(source);
		}

		public MoPubRule[] newArray(int size) {
			return new MoPubRule[size];
		}
		
	};

}
