/*
 * Holds the account-management page: posted listings, an action URL, a total, option lists for
 * categories, actives, pages, months and days, and terms, all rebuildable from a Parcel. Each
 * option list marks its current choice with the checked flag of its PostFieldData entries. The
 * get*Arg methods read the first checked entry, while set*Arg, resetDayArg and selectNextPage
 * rewrite those flags. merge adds listings from a later response to the ones already held.
 */
package com.elsanix.library.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.ArrayHelperKotlin;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;

import java.util.ArrayList;

public final class PostManageAccountData extends BaseEntity {
	public PostManageAccountData() {
		super();
	}

	@SerializedName("posted_listings")
	private PostedListingData[] postedListings;

	@SerializedName("action_url")
	private String actionUrl;

	@SerializedName("post_categories")
	private PostFieldData[] postCategories;

	@SerializedName("post_actives")
	private PostFieldData[] postActives;

	@SerializedName("post_pages")
	private PostFieldData[] postPages;

	@SerializedName("total")
	private int total;

	@SerializedName("post_months")
	private PostFieldData[] postMonths;

	@SerializedName("post_days")
	private PostFieldData[] postDays;

	@SerializedName("post_terms")
	private PostFieldData postTerms;

	/**
	 * Reads must follow the exact order of writeToParcel; moving a field on one side only shifts
	 * every later read.
	 */
	public PostManageAccountData(Parcel in) {
		setPostedListings(BaseEntity.<PostedListingData>createParcelableArray(in, PostedListingData.class));
		setActionUrl(in.readString());
		setPostCategories(BaseEntity.<PostFieldData>createParcelableArray(in, PostFieldData.class));
		setPostActives(BaseEntity.<PostFieldData>createParcelableArray(in, PostFieldData.class));
		setPostPages(BaseEntity.<PostFieldData>createParcelableArray(in, PostFieldData.class));
		setTotal(in.readInt());
		setPostMonths(BaseEntity.<PostFieldData>createParcelableArray(in, PostFieldData.class));
		setPostDays(BaseEntity.<PostFieldData>createParcelableArray(in, PostFieldData.class));
		setPostTerms((PostFieldData) in.readParcelable(PostFieldData.class.getClassLoader()));
	}

	/**
	 * Writes in the order the Parcel constructor reads; nested writes pass 0 instead of the
	 * incoming flags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelableArray(getPostedListings(), 0);
		dest.writeString(getActionUrl());
		dest.writeParcelableArray(getPostCategories(), 0);
		dest.writeParcelableArray(getPostActives(), 0);
		dest.writeParcelableArray(getPostPages(), 0);
		dest.writeInt(getTotal());
		dest.writeParcelableArray(getPostMonths(), 0);
		dest.writeParcelableArray(getPostDays(), 0);
		dest.writeParcelable(getPostTerms(), 0);
	}

	public static final Creator<PostManageAccountData> CREATOR = new Creator<PostManageAccountData>() {
		@Override
		public PostManageAccountData createFromParcel(Parcel in) {
			return new PostManageAccountData(in);
		}

		@Override
		public PostManageAccountData[] newArray(int size) {
			return new PostManageAccountData[size];
		}
	};

	public PostedListingData[] getPostedListings() {
		return postedListings;
	}

	public void setPostedListings(PostedListingData[] postedListings) {
		this.postedListings = postedListings;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public PostFieldData[] getPostCategories() {
		return postCategories;
	}

	public void setPostCategories(PostFieldData[] postCategories) {
		this.postCategories = postCategories;
	}

	public PostFieldData[] getPostActives() {
		return postActives;
	}

	public void setPostActives(PostFieldData[] postActives) {
		this.postActives = postActives;
	}

	public PostFieldData[] getPostPages() {
		return postPages;
	}

	public void setPostPages(PostFieldData[] postPages) {
		this.postPages = postPages;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public PostFieldData[] getPostMonths() {
		return postMonths;
	}

	public void setPostMonths(PostFieldData[] postMonths) {
		this.postMonths = postMonths;
	}

	public PostFieldData[] getPostDays() {
		return postDays;
	}

	public void setPostDays(PostFieldData[] postDays) {
		this.postDays = postDays;
	}

	public PostFieldData getPostTerms() {
		return postTerms;
	}

	public void setPostTerms(PostFieldData postTerms) {
		this.postTerms = postTerms;
	}

	public String getCategoryArg() {
		return getArg(getPostCategories());
	}

	public PostFieldData getCategoryArgRaw() {
		return getArgRaw(getPostCategories());
	}

	/**
	 * Returns selected active's name and its value as name=value.
	 */
	public String getActiveArg() {
		return getArg(getPostActives());
	}

	public PostFieldData getActiveArgRaw() {
		return getArgRaw(getPostActives());
	}

	/**
	 * Returns selected page's name and its value as name=value.
	 */
	public String getPageArg() {
		return getArg(getPostPages());
	}

	public PostFieldData getPageArgRaw() {
		return getArgRaw(getPostPages());
	}

	public PostFieldData getMonthArgRaw() {
		return getArgRaw(getPostMonths());
	}

	public PostFieldData getDayArgRaw() {
		return getArgRaw(getPostDays());
	}

	public String getDayArg() {
		return getArg(getPostDays());
	}

	public String getMonthArg() {
		return getArg(getPostMonths());
	}

	public void setCategoryArg(String arg) {
		setArg(getPostCategories(), arg);
	}

	public void setPageArg(String arg) {
		setArg(getPostPages(), arg);
	}

	public void setActiveArg(String arg) {
		setArg(getPostActives(), arg);
	}

	public void setDayArg(String arg) {
		setArg(getPostDays(), arg);
	}

	public void setMonthArg(String arg) {
		setArg(getPostMonths(), arg);
	}

	/**
	 * Returns current page.
	 * @return PostFieldData
	 */
	public PostFieldData selectCurrentPage() {
		PostFieldData[] pages = getPostPages();
		if(pages == null)
			return null;

		// Null entries are skipped and the first checked page wins, so this gives the same result
		// as getPageArgRaw.
		for (int i = 0; i < pages.length; i++) {
			PostFieldData data = pages[i];
			if(data == null)
				continue;

			if(data.isChecked())
				return data;
		}

		return null;
	}

	/**
	 * Force current selection to be moved to the next page, make it selected and return it.
	 * @return Next PostFieldData of PostManageAccountData.
	 */
	public PostFieldData selectNextPage() {
		PostFieldData[] pages = getPostPages();
		if(pages == null)
			return null;

		PostFieldData next = null;
		// Every non-null page is unchecked during the scan, and the entry after the checked one is
		// remembered. That entry is re-checked only after the loop, because the loop itself clears
		// it. Example: pages [p1 checked, p2, p3] give next = p2, all three are unchecked, then p2
		// is checked and returned. If the last page is checked, or the following slot is null,
		// nothing stays checked and null is returned.
		for (int i = 0; i < pages.length; i++) {
			PostFieldData data = pages[i];
			if(data == null)
				continue;

			if(data.isChecked()) {
				if((i + 1) < pages.length)
					next = pages[i + 1];
			}

			data.setChecked(false);
		}

		if(next != null)
			next.setChecked(true);

		return next;
	}

	public void resetDayArg() {
		resetArg(getPostDays());
	}

	/**
	 * Returns the first non-null entry whose checked flag is set, or null for a null array or when
	 * nothing is checked.
	 */
	private PostFieldData getArgRaw(PostFieldData[] datas) {
		if(datas == null)
			return null;

		for (int i = 0; i < datas.length; i++) {
			PostFieldData data = datas[i];
			if(data == null)
				continue;

			if(data.isChecked())
				return data;
		}

		return null;
	}

	/**
	 * Joins the checked entry as "name=value", e.g. name "cat" and value "sss" give "cat=sss";
	 * returns null when nothing is checked.
	 */
	private String getArg(PostFieldData[] datas) {
		PostFieldData raw = getArgRaw(datas);
		if(raw != null)
			return raw.getName() + '=' + raw.getValue();

		return null;
	}

	/**
	 * Compares arg with each entry's "name=value" through StringAnalyzer.equalIgnoreCase, checking
	 * matches and unchecking all others, so a string that getArg produced selects the same entry
	 * again. An arg that matches nothing leaves the whole list unchecked.
	 */
	private void setArg(PostFieldData[] datas, String arg) {
		if(datas == null)
			return;

		for (int i = 0; i < datas.length; i++) {
			PostFieldData data = datas[i];
			if(data == null)
				continue;

			String pair = data.getName() + '=' + data.getValue();
			if(StringAnalyzer.equalIgnoreCase(pair, arg))
				data.setChecked(true);
			else
				data.setChecked(false);
		}
	}

	private void resetArg(PostFieldData[] datas) {
		if(datas == null)
			return;

		for (int i = 0; i < datas.length; i++) {
			PostFieldData data = datas[i];
			if(data == null)
				continue;

			data.setChecked(false);
		}
	}

	/**
	 * Counts the listings held here, which is independent of the total field read from the
	 * response.
	 */
	public int getTotalRaw() {
		return postedListings != null ? postedListings.length : 0;
	}

	/**
	 * Nothing changes when data is null or brings no listings. With no listings held yet, a new
	 * array holding the incoming listing objects is stored, so later changes to the other object's
	 * array do not reach this one. Otherwise ArrayHelperKotlin.merge combines the current and
	 * incoming arrays, and its list is turned back into a PostedListingData array.
	 */
	public void merge(PostManageAccountData data) {
		if(data == null)
			return;
		PostedListingData[] source = data.getPostedListings();
		if(source == null || source.length <= 0)
			return;
		PostedListingData[] dest = getPostedListings();
		if(dest == null || dest.length == 0) {
			dest = new PostedListingData[source.length];
			System.arraycopy(source, 0, dest, 0, source.length);
			setPostedListings(dest);
		} else {
			ArrayList merge = ArrayHelperKotlin.merge(dest, source);
			setPostedListings((PostedListingData[]) merge.toArray(new PostedListingData[merge.size()]));
		}
	}
}
