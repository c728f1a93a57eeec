/*
 * Holds four strings (email, html, alert and page title) and moves them through Android Parcels.
 * The Parcel constructor reads the strings in the same order writeToParcel writes them, so the two
 * must change together. getEmail may replace the stored email, on its first call, with an address
 * pulled out of free text.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;

public final class OneTime extends BaseEntity implements Parcelable {

	/**
	 * Creator the Android framework uses to rebuild instances from a Parcel and to allocate typed
	 * arrays.
	 */
	public static final Parcelable.Creator<OneTime> CREATOR = new Parcelable.Creator<OneTime>() {

		@Override
		public OneTime createFromParcel(Parcel in) {
			return new OneTime(in);
		}

		@Override
		public OneTime[] newArray(int size) {
			return new OneTime[size];
		}
	};
	
	private String email;
	private String html;
	private String alert;
	private String pageTitle;

	/**
	 * Reads email, html, alert, then pageTitle, matching writeToParcel; any mismatch shifts every
	 * value into the wrong field.
	 */
	public OneTime(Parcel in) {
		this.email = in.readString();
		this.html = in.readString();
		this.alert = in.readString();
		this.pageTitle = in.readString();
	}

	/**
	 * @return the alert
	 */
	public String getAlert() {
		return alert;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		if (TextUtils.isEmpty(email)) {
			return null;
		} else if (email.contains(" ")){
    		// The text holds more than an address: extract the first e-mail link from it
    		SpannableString s = new SpannableString(email);
    		Linkify.addLinks(s, Linkify.EMAIL_ADDRESSES);
    		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
    		if (spans == null || spans.length <= 0) {
    			return null;
    		}
    		String mailToUrl = spans[0].getURL();
    		if (TextUtils.isEmpty(mailToUrl)) {
    			return null;
    		}
    		email = mailToUrl.replace("mailto:", "");
    	}
		return email;
	}

	/**
	 * @return the html
	 */
	public String getHtml() {
		return html;
	}

	/**
	 * @return the pageTitle
	 */
	public String getPageTitle() {
		return pageTitle;
	}

	/**
	 * @param alert the alert to set
	 */
	public void setAlert(String alert) {
		this.alert = alert;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param html the html to set
	 */
	public void setHtml(String html) {
		this.html = html;
	}

	/**
	 * @param pageTitle the pageTitle to set
	 */
	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("OneTime [");
		result.append("email: ").append(email).append(", ");
		result.append("alert: ").append(alert).append(", ");
		result.append("pageTitle: ").append(pageTitle).append(", ");
		result.append("html: ").append(html);
		result.append("]");
		return result.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.email);
		dest.writeString(this.html);
		dest.writeString(this.alert);
		dest.writeString(this.pageTitle);
	}
}
