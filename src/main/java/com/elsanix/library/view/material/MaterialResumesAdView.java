/*
 * Binds an Ad to a list row, colouring it by read state and filling in its title, place, relative
 * time, description and thumbnail. setData reads the theme colour fields and the protected view
 * fields, so those views must exist before it runs. setFavorite stores the favourite flag and
 * swaps the icon. onAdFavoriteClick then reads that flag to choose between the unfavourite dialog
 * and favouriting straight away. cancel stops the thumbnail load on the image view, if there is
 * one.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.Date;

public class MaterialResumesAdView extends LinearLayout implements AdView {

    /**
     * Last ad passed to setData; may be null, which the click handlers check before acting.
     */
    private Ad ad;
    /**
     * Set only by setFavorite; it decides whether a favourite click asks for confirmation or
     * favourites at once.
     */
    private boolean favorite;

    // Theme colors below are supplied by ThemesAspect when the fields are read.
    @AThemeColor(vvalue = R.attr.themeReadAdTimeFontColor)
    private int themeReadAdTimeFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdTextFontColor)
    private int themeReadAdTextFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdTitleFontColor)
    private int themeReadAdTitleFontColor;
    @AThemeColor(vvalue = R.attr.themeAdTimeFontColor)
    private int themeAdTimeFontColor;
    @AThemeColor(vvalue = R.attr.themeAdTextFontColor)
    private int themeAdTextFontColor;
    @AThemeColor(vvalue = R.attr.themeAdTitleFontColor)
    private int themeAdTitleFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdExpiredFontColor)
    private int themeReadAdExpiredFontColor;
    @AThemeColor(vvalue = R.attr.themeAdExpiredFontColor)
    private int themeAdExpiredFontColor;

    /**
     * Read directly by setData, so a null view here makes setData throw once it is given a
     * non-null ad.
     */
    protected ImageViewWithSpinner adImage;
    protected ImageView adInlineFavorite;
    protected ImageView adInlineShare;
    protected TextView adTitleView;
    protected TextView adLocationView;
    protected TextView adTimeView;
    protected TextView adTextView;

    public MaterialResumesAdView(Context context) {
        super(context);
    }

    public MaterialResumesAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialResumesAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void cancel() {
        // Null-guarded so cancel is harmless when no image view is bound.
        if(getAdImage() != null) getAdImage().cancel();
    }

    protected ImageViewWithSpinner getAdImage() {
        return adImage;
    }

    protected TextView getAdLocationView() {
        return adLocationView;
    }

    protected ImageView getAdInlineFavorite() {
        return adInlineFavorite;
    }

    private boolean isFavorite() {
        return favorite;
    }

    /**
     * Favourites the current ad through the favourite-ads content provider helper, passing null as
     * the second argument; does nothing when no ad is set.
     */
    private void onAdFavoriteClickInternal(Context context) {
        Ad ad = getAd();
        if (ad != null) {
            ContentProvidersHelper.fads().favorite(ad, null);
        }
    }

    protected TextView getAdTimeView() {
        return adTimeView;
    }

    protected TextView getAdTitleView() {
        return adTitleView;
    }

    protected TextView getAdTextView() {
        return adTextView;
    }

    @Override
    public Ad getData() {
        return this.ad;
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

    /**
     * Non-empty text is rendered as HTML and left-aligned. Null or empty text shows a centred
     * placeholder of three small circles, so the row never looks blank.
     */
    public void onAdDescriptionParsed(String adText) {
        if (!TextUtils.isEmpty(adText)) {
            adTextView.setGravity(Gravity.LEFT);
            adTextView.setText(HtmlHelper.fromHtml(adText));
        } else {
            adTextView.setGravity(Gravity.CENTER);
            adTextView.setText("\u25E6\u25E6\u25E6");
        }
    }

    /**
     * The trailing true is passed on every load; the photos flag comes from the ad.
     */
    private void onAdImageURLsParsed(String thumbnailUrl, boolean hasPersonalsPhotos) {
        getAdImage().load(thumbnailUrl, hasPersonalsPhotos, true);
    }

    private Ad getAd() {
        return ad;
    }

    /**
     * Removing a favourite goes through a dialog, while adding one is immediate. A null context
     * from getContext skips the add.
     */
    protected void onAdFavoriteClick() {
        Ad ad = getAd();
        if (ad != null) {
            if (isFavorite()) {
                DialogsManager.showUnfavoriteDialog(ad);
            } else {
                Context context = getContext();
                if (context != null) {
                    onAdFavoriteClickInternal(context);
                }
            }
        }
    }

    protected void onAdShareClick() {
        // The ad is passed as is, even when setData last received null.
        AdHelper.shareAd(getContext(), getAd());
    }

    protected void onInit() {
        // AbsListView.LayoutParams are used because the row lives inside a list. It fills the
        // list's width and wraps its content height.
        setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void onInitViews() {
        // Scale type applied after the image loads: centre-crop, so thumbnails fill the frame.
        getAdImage().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * A null ad only clears the stored ad; the views keep whatever the previous ad put in them.
     */
    @Override
    public void setData(Ad ad) {
        this.ad = ad;

        if (ad != null) {
            // Read ads are dimmed: icons at alpha 0.5, and the image at (int)(255 * 0.5f) = 127
            // out of 255, with the read-theme colours. Unread ads get full opacity. The location
            // view reuses the time colour in both branches.
            if (ad.isRead()) {
                adInlineShare.setAlpha(0.5f);
                adInlineFavorite.setAlpha(0.5f);

                adImage.setImageAlpha((int)(255 * 0.5f));
                adTimeView.setTextColor(themeReadAdTimeFontColor);
                adLocationView.setTextColor(themeReadAdTimeFontColor);
                adTextView.setTextColor(themeReadAdTextFontColor);
                adTitleView.setTextColor(themeReadAdTitleFontColor);
            } else {
                adInlineShare.setAlpha(1f);
                adInlineFavorite.setAlpha(1f);

                adImage.setImageAlpha(255);
                adTimeView.setTextColor(themeAdTimeFontColor);
                adLocationView.setTextColor(themeAdTimeFontColor);
                adTextView.setTextColor(themeAdTextFontColor);
                adTitleView.setTextColor(themeAdTitleFontColor);
            }

            ad.getTitle();
            String place = ad.getPlace();
            Date date;

            // The primary-date flag is true when the ad is in the best-of category or its group
            // purpose equals "ebay", ignoring case.
            final boolean isBestOf = AdHelper.isAdCategoryBestOf(ad);
            final boolean isEbay = "ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad));
            date = ad.getPrimaryDate(isBestOf || isEbay);

            // Deleted ads hide the favourite and share icons. Other ads show them again, undoing
            // any hide left over from a recycled row.
            if (ad.isDeleted()) {
                ViewHelper.setViewsVisibility(View.GONE, adInlineFavorite, adInlineShare);
            } else {
                ViewHelper.setViewsVisibility(View.VISIBLE, adInlineFavorite, adInlineShare);
            }

            // The expired span colour follows the same read/unread split as the other text.
            int expiredColor = ad.isRead() ? themeReadAdExpiredFontColor : themeAdExpiredFontColor;
            AdHelper.setAdTitle(ad, getAdTitleView(), new ForegroundColorSpan(expiredColor));

            // An empty place shows the "unidentified" string and a matching spoken description. A
            // real place is read aloud with a trailing full stop.
            if (!TextUtils.isEmpty(place)) {
                getAdLocationView().setText(place);
                getAdLocationView().setContentDescription(place + ".");
            } else {
                getAdLocationView().setText(R.string.common_unidentified);
                getAdLocationView().setContentDescription(ResourcesManager.getInstance().getString(
                                R.string.content_description_details_location_unidentified));
            }

            // The time is formatted relative to now, at minute resolution and abbreviated. A date
            // 90 seconds back gives something like "1 min. ago", and that same text fills the
            // accessibility description. With no date the time view is hidden.
            if (date != null) {
                long time = date.getTime();
                CharSequence formattedTime = DateUtils.getRelativeTimeSpanString(time,
                        System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                getAdTimeView().setText(formattedTime);

                getAdTimeView().setContentDescription(ResourcesManager.getInstance().getString(
                        R.string.content_description_ad_posted, formattedTime.toString()));

                ViewHelper.setViewsVisibility(View.VISIBLE, getAdTimeView());
            } else {
                ViewHelper.setViewsVisibility(View.GONE, getAdTimeView());
            }

            // An ad without a description goes through the null path and gets the placeholder.
            if (ad.hasDesc()) {
                onAdDescriptionParsed(ad.getDesc());
            }else {
                onAdDescriptionParsed(null);
            }

            // For ebay-purpose ads that are not yet loaded, a stub is shown instead of starting a
            // thumbnail load.
            if(isEbay && isEbay && !ad.isLoaded()) {
                getAdImage().showStub(false);
            }else{
                onAdImageURLsParsed(AdHelper.thumbnailUrl(ad), ad.hasPersonalsPhotos());
            }

        }
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;

        // The icon shows the action the user can take next: the unfavourite icon when the ad is
        // already a favourite, otherwise the favourite icon. The content description is updated to
        // match.
        if (favorite) {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);
            getAdInlineFavorite().setContentDescription(ResourcesManager
                    .getInstance().getString(R.string.content_description_ad_unfavorite));
        } else {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_favorites_ab_small_default);
            getAdInlineFavorite().setContentDescription(ResourcesManager
                    .getInstance().getString(R.string.content_description_ad_favorite));
        }
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }

}
