/*
 * Pairs a string key with a fragment's saved state and carries both through a Parcel. Identity
 * depends on the key alone: equals and hashCode ignore the state, so a hash set of these holds at
 * most one state per key. When read back, the state is resolved with the supplied class loader, or
 * with the application's main class loader when the single-argument path is used.
 */
package com.velvetro.aspects.classes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.velvetro.app.VelvetroApplication;

public final class KeyRelatedSavedState implements Parcelable
{
	/**
	 * The ClassLoaderCreator variant receives the caller's loader, while the plain
	 * createFromParcel falls back to the application loader.
	 */
	public static final ClassLoaderCreator<KeyRelatedSavedState> CREATOR = new ClassLoaderCreator<KeyRelatedSavedState>()
	{
		@Override
		public KeyRelatedSavedState[] newArray(int i)
		{
			return new KeyRelatedSavedState[i];
		}

		@Override
		public KeyRelatedSavedState createFromParcel(Parcel parcel, ClassLoader loader)
		{
			return new KeyRelatedSavedState(parcel, loader);
		}

		@Override
		public KeyRelatedSavedState createFromParcel(Parcel parcel)
		{
			return new KeyRelatedSavedState(parcel);
		}
	};
	private String key;
	private Fragment.SavedState state;

	public KeyRelatedSavedState(String key, Fragment.SavedState state)
	{
		this.key = key;
		this.state = state;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		KeyRelatedSavedState that = (KeyRelatedSavedState) o;

		// Two null keys count as equal.
		if (key != null ? !key.equals(that.key) : that.key != null) return false;

		return true;
	}

	public String getKey()
	{
		return key;
	}

	public Fragment.SavedState getState()
	{
		return state;
	}

	@Override
	public int hashCode()
	{
		return key != null ? key.hashCode() : 0;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(key);
		// Writes the key first, then the state, with flags 0; the Parcel constructor must read in
		// this same order.
		out.writeParcelable(state, 0);
	}

	public KeyRelatedSavedState(Parcel in)
	{
		this(in, VelvetroApplication.mainClassLoader());
	}

	public KeyRelatedSavedState(Parcel in, ClassLoader loader)
	{
		key = in.readString();
		// The loader is needed to resolve the state's Parcelable class.
		state = in.readParcelable(loader);
	}
}
