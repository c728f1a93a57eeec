/*
 * Describes one listing on the account page: color data, title, posted date, id, link, area,
 * category and its form data array. Gson fills it through the serialized names, and it can be
 * flattened into a Parcel. Equality and hashing look only at postingId, so two instances with the
 * same id count as the same listing even if every other field differs.
 */
package com.elsanix.library.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.Objects;

public final class PostedListingData extends BaseEntity {
	public PostedListingData() {
		super();
	}

	@SerializedName("color_data")
	private PostAccountColorData colorData;

	@SerializedName("posting_title")
	private String postingTitle;

	@SerializedName("posted_date")
	private String postedDate;

	@SerializedName("posting_id")
	private String postingId;

	@SerializedName("link")
	private String link;

	@SerializedName("area")
	private String area;

	@SerializedName("category")
	private String category;

	@SerializedName("post_form_datas")
	private PostFormData[] postFormDatas;

	/**
	 * Fields are read back in exactly the order writeToParcel writes them, and the form data array
	 * is rebuilt through BaseEntity.createParcelableArray.
	 */
	public PostedListingData(Parcel in) {
		setColorData((PostAccountColorData) in.readParcelable(PostAccountColorData.class.getClassLoader()));
		setPostingTitle(in.readString());
		setPostedDate(in.readString());
		setPostingId(in.readString());
		setLink(in.readString());
		setArea(in.readString());
		setCategory(in.readString());
		setPostFormDatas(BaseEntity.<PostFormData>createParcelableArray(in, PostFormData.class));
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(getColorData(), 0);
		dest.writeString(getPostingTitle());
		dest.writeString(getPostedDate());
		dest.writeString(getPostingId());
		dest.writeString(getLink());
		dest.writeString(getArea());
		dest.writeString(getCategory());
		dest.writeParcelableArray(getPostFormDatas(), 0);
	}

	public static final Creator<PostedListingData> CREATOR = new Creator<PostedListingData>() {
		@Override
		public PostedListingData createFromParcel(Parcel in) {
			return new PostedListingData(in);
		}

		@Override
		public PostedListingData[] newArray(int size) {
			return new PostedListingData[size];
		}
	};

	public PostAccountColorData getColorData() {
		return colorData;
	}

	public void setColorData(PostAccountColorData colorData) {
		this.colorData = colorData;
	}

	public String getPostingTitle() {
		return postingTitle;
	}

	public void setPostingTitle(String postingTitle) {
		this.postingTitle = postingTitle;
	}

	public String getPostedDate() {
		return postedDate;
	}

	public void setPostedDate(String postedDate) {
		this.postedDate = postedDate;
	}

	public String getPostingId() {
		return postingId;
	}

	public void setPostingId(String postingId) {
		this.postingId = postingId;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public PostFormData[] getPostFormDatas() {
		return postFormDatas;
	}

	public void setPostFormDatas(PostFormData[] postFormDatas) {
		this.postFormDatas = postFormDatas;
	}

	/**
	 * Compares by postingId alone. For example, a listing fetched twice with id "123" but a
	 * changed title still equals its earlier copy. hashCode must keep hashing the same field to
	 * stay consistent with this.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		PostedListingData that = (PostedListingData) o;
		return Objects.equals(postingId, that.postingId);

	}

	/**
	 * Hashes postingId only, matching equals, so other fields can change without moving the object
	 * within a hash set.
	 */
	@Override
	public int hashCode() {

		return Objects.hash(postingId);
	}
}
