/*
 * Shows one ad as a list item with its title or description, location, a relative posting time,
 * price, first image and share and favorite controls. setData stores the ad and fills each child
 * view. The description and image come straight from the ad when present; otherwise they go
 * through methods annotated @ABackground, which hand their result to @AMainThread methods that
 * update the views. The flag stored by setFavorite picks the favorite icon and decides whether a
 * click removes or adds the favorite. The child view fields must be set before setData or
 * onInitViews runs, since both use them without null checks.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.Date;
import java.util.List;

public class MaterialFavoriteAdView extends LinearLayout implements AdView {

	/**
	 * Last ad given to setData, possibly null; read by the click handlers and by the description
	 * callback.
	 */
	private Ad ad;

	protected ImageViewWithSpinner adImage;
	
	protected ImageView adInlineFavorite;
	protected ImageView adInlineShare;
	protected TextView adLocationView;
	protected TextView adTimeView;
	protected TextView adTitleView;
	protected View front;
	protected TextView price;
	
	@AThemeColor(vvalue = R.attr.themeAdExpiredFontColor)
	private int themeAdExpiredFontColor;
	@AThemeColor(vvalue = R.attr.themeAdTextFontColor)
	private int themeAdTextFontColor;
	@AThemeColor(vvalue = R.attr.themeReadAdExpiredFontColor)
	private int themeReadAdExpiredFontColor;
	@AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
	private int themeAdPriceFontColor;

	@AThemeColor(vvalue = R.attr.themeBgColor)
	private int bgColor;

	/**
	 * Changed only by setFavorite; onAdFavoriteClick branches on it.
	 */
	private boolean favorite;
	
	// constructors
	
	public MaterialFavoriteAdView(Context context) {
		super(context);
	}

	public MaterialFavoriteAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaterialFavoriteAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// getters/setters
	
	@Override
	public void hideProgressBar() {
		
	}
	
	/**
	 * The null check lets this run even when no image view is attached.
	 */
	@Override
	public void cancel() {
		if (getAdImage() != null)
			getAdImage().cancel();
	}

	protected ImageViewWithSpinner getAdImage() {
		return adImage;
	}

	protected ImageView getAdInlineFavorite() {
		return adInlineFavorite;
	}

	protected TextView getAdLocationView() {
		return adLocationView;
	}

	protected TextView getAdTimeView() {
		return adTimeView;
	}

	protected TextView getAdTitleView() {
		return adTitleView;
	}

	@Override
	public Ad getData() {
		return ad;
	}

	protected View getFront() {
		return front;
	}

	protected TextView getPrice() {
		return price;
	}

	/**
	 * Non-empty text is converted from HTML to spans and written into the title view with the
	 * expired and normal color spans; null or empty text sets only the title, with the expired
	 * color. Uses the stored ad, not the one given to parseAdDescription.
	 */
	@AMainThread
	public void onAdDescriptionParsed(String desc) {
		if (!TextUtils.isEmpty(desc)) {
			Spanned spanDesc = HtmlHelper.fromHtml(desc);
			AdHelper.setAdText(getAd(),
					spanDesc, adTitleView,
					new ForegroundColorSpan(themeAdExpiredFontColor), new ForegroundColorSpan(themeAdTextFontColor));
		}
		else
			AdHelper.setAdTitle(getAd(), getAdTitleView(), new ForegroundColorSpan(themeAdExpiredFontColor));
	}

	/**
	 * Does nothing without a stored ad; an ad already marked favorite goes through a dialog before
	 * removal, any other is added directly when a context exists.
	 */
	protected void onAdFavoriteClick() {
		Ad ad = getAd();
		if (ad != null) {
			if (isFavorite())
				DialogsManager.showUnfavoriteDialog(ad);
			else {
				Context context = getContext();
				if (context != null)
					this.onAdFavoriteClickInternal(context);
			}
		}
	}

	protected void onAdShareClick() {
		AdHelper.shareAd(getContext(), getAd());
	}

	protected void onInit() {
		setOrientation(VERTICAL);
	}

	/**
	 * A CardView takes its color through setCardBackgroundColor, so it is painted with that call
	 * instead of the plain background setter.
	 */
	protected void onInitViews() {
		getAdImage().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
		if (getFront() instanceof CardView)
			((CardView) getFront()).setCardBackgroundColor(getBgColor());
		else
			getFront().setBackgroundColor(getBgColor());
	}

	/**
	 * Annotated to run off the main thread; passes the raw description on to
	 * onAdDescriptionParsed, which is annotated for the main thread.
	 */
	@ABackground
	public void parseAdDescription(Ad ad) {
		onAdDescriptionParsed(ad.getDesc());
	}

	@Override
	public void setData(final Ad ad) {
		// The ad is stored even when null, and a null ad leaves every child view with its previous
		// content.
		this.ad = ad;
		if (ad != null) {
			price.setTextColor(themeAdPriceFontColor);
			// data
			ad.getTitle();
			String location = ad.getPlace();
			// Best-of ads and ads whose group purpose is "ebay" in any case call getPrimaryDate
			// with true; all others call it with false.
			boolean best = AdHelper.isAdCategoryBestOf(ad);
			boolean ebayAd = "ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad));
			Date date = ad.getPrimaryDate(best || ebayAd);
			// The visible branch is needed because a later setData may pass a non-deleted ad after
			// a deleted one.
			if (ad.isDeleted())
				ViewHelper.setViewsVisibility(View.GONE, adInlineShare);
			else
				ViewHelper.setViewsVisibility(View.VISIBLE, adInlineShare);
			// location
			String adLocationLabelTemplate = ResourcesManager.getInstance().getString(R.string.common_one_arg);
			if (!TextUtils.isEmpty(location)) {
				String locationLabel = String.format(adLocationLabelTemplate, location);
				adLocationView.setText(HtmlHelper.fromHtml(locationLabel));
				adLocationView.setContentDescription(HtmlHelper.fromHtml(locationLabel + "."));
			} else {
				String unidentifiedLocation = ResourcesManager.getInstance().getString(R.string.common_unidentified);
				String contentDescriptionLocation = ResourcesManager.getInstance().getString(R.string.content_description_details_location_unidentified);
				adLocationView.setText(String.format(adLocationLabelTemplate, unidentifiedLocation));
				adLocationView.setContentDescription(String.format(adLocationLabelTemplate, contentDescriptionLocation));
			}

			// date
			if (date != null) {
				// Minutes are used only below an hour and counts are truncated, so an ad posted 90
				// minutes earlier shows as an abbreviated 1 hour ago.
				CharSequence dateString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
						DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
				getAdTimeView().setText(dateString);
				getAdTimeView().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_posted, dateString.toString()));
				ViewHelper.setViewsVisibility(View.VISIBLE, getAdTimeView());
			} else
				ViewHelper.setViewsVisibility(View.GONE, getAdTimeView());
			// description
			if (ad.hasDesc()) {
				onAdDescriptionParsed(ad.getDesc());
			} else {
				parseAdDescription(ad);
			}
			// image
			if (ad.hasImageURLs()) {
				onAdImageURLsParsed(extractImage(ad), ad.hasPersonalsPhotos());
			} else if (ad.hasThumbURLs()) {
				onAdImageURLsParsed(extractThumbnail(ad), ad.hasPersonalsPhotos());
			} else
				parseAdImageURLs(ad);
			// price
			String priceValue = ad.getPrice();

			// A non-empty price is upper-cased with a trailing space, so "Free" shows as "FREE "
			// and "free" in any case gets its own spoken description.
			if (!TextUtils.isEmpty(priceValue)) {
				ViewHelper.setViewsVisibility(View.VISIBLE, getPrice());
				getPrice().setText(priceValue.toUpperCase() + " ");
				if (priceValue.equalsIgnoreCase("free")) {
					getPrice().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_price_free));
				} else {
					getPrice().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_price, priceValue));
				}
			} else {
			    // Resets the spoken text left by an earlier ad before hiding the price.
			    getPrice().setContentDescription(null);
				ViewHelper.setViewsVisibility(View.GONE, getPrice());
			}
		}
	}

	@Override
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
		if (favorite) {
			getAdInlineFavorite().setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);
		}
		else {
			getAdInlineFavorite().setImageResource(R.drawable.ic_material_favorites_ab_small_default);
		}
	}

	@Override
	public void showProgressBar() {

	}

	// private

	private String extractImage(List<String> imageURLs) {
		if (imageURLs == null)
			return null;
		else {
			if (imageURLs != null && imageURLs.size() > 0)
				return imageURLs.get(0);
			else
				return null;
		}
	}

	private String extractImage(Ad ad) {
		if (ad == null)
			return null;
		else {
			return extractImage(ad.getImageURLs());
		}
	}

	private String extractThumbnail(Ad ad) {
		if (ad == null)
			return null;
		else {
			return extractImage(ad.getThumbsURLs());
		}
	}

	private Ad getAd() {
		return ad;
	}

	private int getBgColor() {
		return bgColor;
	}

	private boolean isFavorite() {
		return favorite;
	}

	/**
	 * Adds the stored ad through the favorites provider helper, passing null as the second
	 * argument.
	 */
	private void onAdFavoriteClickInternal(Context context) {
		Ad ad = getAd();
		if (ad != null)
			ContentProvidersHelper.fads().favorite(ad, null);
	}

	@AMainThread
	private void onAdImageURLsParsed(String imageURL, boolean personals) {
		getAdImage().load(imageURL, personals);
	}

	/**
	 * Reached from setData only when the ad has neither image nor thumbnail URLs, so the thumbnail
	 * lookup may give null to load.
	 */
	@ABackground private void parseAdImageURLs(Ad ad) {
		onAdImageURLsParsed(extractThumbnail(ad), ad.hasPersonalsPhotos());
	}

}
