/*
 * Carries the outcome of one posting step: page HTML, its PostResultType, URL, form model, script
 * text and price, plus an exception set through causedByException. Instances come from parsing a
 * CraigslistResponse in fromResponse or from marshalled parcel bytes in fromBlob, and isLoginForm
 * tests the type. The exception is not written to the parcel, so any parcel round trip drops it.
 */
package com.elsanix.library.model;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.elsanix.library.core.RequestInfo;
import com.elsanix.library.core.parser.Parser;
import com.elsanix.library.core.parser.ParsersFactory;
import com.elsanix.library.core.parser.response.CraigslistResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.net.sax.SAXSourceEx;
import com.google.gson.annotations.SerializedName;

import javax.xml.transform.Source;

public final class PostResultContainer extends BaseEntity {
	public PostResultContainer() {
		super();
	}

	@SerializedName("html_string")
	private String html;

	private PostResultType type;
	private String url;
	private PostFormData model;

	@SerializedName("js")
	private String js;

	private String price;
	private Exception causedByException;

	/**
	 * Reads in writeToParcel's order. The type travels as its enum constant name and is restored
	 * by valueOf, so renaming a PostResultType constant breaks blobs stored before the rename.
	 */
	public PostResultContainer(Parcel in) {
		setHtml(in.readString());
		setType(PostResultType.valueOf(in.readString()));
		setUrl(in.readString());
		setModel((PostFormData) in.readParcelable(PostResultContainer.class.getClassLoader()));
		setJs(in.readString());
		setPrice(in.readString());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getHtml());
		dest.writeString(getType().name());
		dest.writeString(getUrl());
		dest.writeParcelable(getModel(), 0);
		dest.writeString(getJs());
		dest.writeString(getPrice());
	}

	public static final Creator<PostResultContainer> CREATOR = new Creator<PostResultContainer>() {
		@Override
		public PostResultContainer createFromParcel(Parcel in) {
			return new PostResultContainer(in);
		}

		@Override
		public PostResultContainer[] newArray(int size) {
			return new PostResultContainer[size];
		}
	};

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public PostResultType getType() {
		return type;
	}

	public void setType(PostResultType type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public PostFormData getModel() {
		return model;
	}

	public void setModel(PostFormData model) {
		this.model = model;
	}

	public String getJs() {
		return js;
	}

	public void setJs(String js) {
		this.js = js;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void causedByException(Exception ex) {
		causedByException = ex;
	}

	@Nullable
	public Exception getException() {
		return causedByException;
	}

	/**
	 * Reads either the source or the HTML of the given response. A SAXSourceEx source is
	 * initialised and passed to the parser directly, and any other source falls back to the
	 * response's HTML string. A new PostResultContainerResponse then parses with a fresh
	 * RequestInfo and returns the PostResultContainer.
	 */
	public static PostResultContainer fromResponse(CraigslistResponse<?> response) {
		RequestInfo info = new RequestInfo();
		CraigslistResponse<PostResultContainer> resultContainer = new PostResultContainerResponse();
		Parser parser = ParsersFactory.createParser(PostResultContainerResponse.class);
		Source source = response.getSource();
		if(source instanceof SAXSourceEx) {
			SAXSourceEx sourceEx = ((SAXSourceEx) source);
			sourceEx.init();

			resultContainer.setup(parser, source, -1);
		} else {
			resultContainer.setup(parser, response.getHtml());
		}

		return resultContainer.parse(info, PostResultContainer.class);
	}

	/**
	 * Returns null for null or empty bytes; otherwise the bytes must be the marshalled parcel of a
	 * PostResultContainer.
	 */
	public static PostResultContainer fromBlob(byte[] data) {
		if (data == null || data.length == 0) return null;

		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(data, 0, data.length);
		parcel.setDataPosition(0);// Rewind before reading

		final PostResultContainer recoveredRecentlyViewedCategory = CREATOR.createFromParcel(parcel);
		parcel.recycle();

		return recoveredRecentlyViewedCategory;
	}

	/**
	 * True only for the PostLoginForm type; a null container, a null type and every other type
	 * give false.
	 */
	public static boolean isLoginForm(PostResultContainer postResultContainer) {
		if(postResultContainer == null)
			return false;

		PostResultType type = postResultContainer.getType();
		if(type == null)
			return false;

		switch (type) {
			case PostLoginForm:
				return true;
		}

		return false;
	}

	public enum PostResultType {
		PostCategories,
		PostPersonalsSeekingType,
		PostForm,
		PostMapForm,
		PostImageUpload,
		PostConfirmForm,
		PostLoginForm,
		PostSignupForm,
		PostThanksPanel,
		PostForgetPasswordForm,

		PostLoggedIn,

		ManageAccountPostings,

		TermsOfUse,
		PostWebView,
	}
}
