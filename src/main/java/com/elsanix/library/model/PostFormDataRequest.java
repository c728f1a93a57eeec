/*
 * Pairs a PostFormData with a callback for its result and a canceled flag, and can flatten itself
 * into a Parcel. Only the model and the canceled flag go into the parcel, equals, hashCode and
 * toString. The callback stays with the in-memory instance, so a request rebuilt from a parcel has
 * no callback.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.net.ApiClient;

public class PostFormDataRequest implements Parcelable {
	public PostFormDataRequest() {
		super();
	}

	public PostFormDataRequest(
			PostFormData model, ApiClient.ApiCallback<PostResultContainer> callback
	) {
		super();

		setModel(model);
		setCallback(callback);
	}

	private PostFormData model;
	private ApiClient.ApiCallback<PostResultContainer> callback;
	private boolean canceled;

	/**
	 * Reads fields in the order writeToParcel wrote them: the model first, then canceled as an int
	 * where 1 means true.
	 */
	public PostFormDataRequest(Parcel in) {
		setModel((PostFormData) in.readParcelable(PostFormData.class.getClassLoader()));
		setCanceled(in.readInt() == 1);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(getModel(), flags);
		dest.writeInt(isCanceled() ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PostFormDataRequest> CREATOR = new Creator<PostFormDataRequest>() {
		@Override
		public PostFormDataRequest createFromParcel(Parcel in) {
			return new PostFormDataRequest(in);
		}

		@Override
		public PostFormDataRequest[] newArray(int size) {
			return new PostFormDataRequest[size];
		}
	};

	public PostFormData getModel() {
		return model;
	}

	public void setModel(PostFormData model) {
		this.model = model;
	}

	public ApiClient.ApiCallback<PostResultContainer> getCallback() {
		return callback;
	}

	public void setCallback(ApiClient.ApiCallback<PostResultContainer> callback) {
		this.callback = callback;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PostFormDataRequest that = (PostFormDataRequest) o;

		if (canceled != that.canceled) return false;
		return model != null ? model.equals(that.model) : that.model == null;
	}

	@Override
	public int hashCode() {
		int result = model != null ? model.hashCode() : 0;
		result = 31 * result + (canceled ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "PostFormDataRequest{" +
				"model=" + model +
				", canceled=" + canceled +
				'}';
	}

	/**
	 * Copies the model, not the request. This request is written to a fresh parcel, the parcel is
	 * rewound, and the first parcelable read back is the model, leaving the trailing canceled int
	 * unread. The parcel is recycled in finally even if reading throws.
	 */
	@Override
	public PostFormData clone() {
		Parcel parcel = Parcel.obtain();
		try {
			this.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			return (PostFormData) parcel.readParcelable(PostFormData.class.getClassLoader());
		} finally {
			parcel.recycle();
		}
	}
}
