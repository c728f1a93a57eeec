/*
 * A vertical list row that shows one Ad, with its location, relative time, title or description,
 * thumbnail and price, plus share and favorite icons and an optional header label. setData stores
 * the ad and fills the children only when all the required child views are present. Every text
 * colour comes from ThemesAspect: a join point is built from a static part, a read of an
 * @AThemeColor field is wrapped in a closure, and the int returned by the aspect is used as the
 * colour. A favorite flag, set by setFavorite, decides what a favorite click does.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elsanix.library.R;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.common.CurrencyFormatter;
import com.elsanix.library.interfaces.AdView;
import com.elsanix.library.interfaces.ViewWithHeader;
import com.elsanix.library.layouts.DefaultViewLayout;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdGroupingInfo;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.view.ImageViewWithSpinner;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.Date;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.jetbrains.anko.AnkoContext;

public class MaterialDefaultAdView extends LinearLayout implements AdView, ViewWithHeader {

    /**
     * Each colour field is read only through a static aroundBody helper inside a closure given to
     * ThemesAspect, and the int the aspect returns is what gets applied, so the colour shown is
     * not necessarily the raw field value.
     */
    @AThemeColor(vvalue = R.attr.themeAdTextFontColor)
    private int themeAdTextFontColor;
    @AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
    private int themeAdPriceFontColor;
    @AThemeColor(vvalue = R.attr.themeAdTimeFontColor)
    private int themeAdTimeFontColor;
    @AThemeColor(vvalue = R.attr.themeAdTitleFontColor)
    private int themeAdTitleFontColor;
    @AThemeColor(vvalue = R.attr.themeAdExpiredFontColor)
    private int themeAdExpiredFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdTextFontColor)
    private int themeReadAdTextFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdPriceFontColor)
    private int themeReadAdPriceFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdTimeFontColor)
    private int themeReadAdTimeFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdTitleFontColor)
    private int themeReadAdTitleFontColor;
    @AThemeColor(vvalue = R.attr.themeReadAdExpiredFontColor)
    private int themeReadAdExpiredFontColor;

    /**
     * Returned as it stands by getAdItemHeight.
     */
    protected int adItemHeight;
    protected ImageViewWithSpinner adImage;
    protected TextView price;
    protected TextView adTimeView;
    protected TextView adLocationView;
    protected TextView adTitleView;
    protected TextView adExtraLabel;
    protected ConstraintLayout parentView;

    protected ImageView adInlineShare;
    protected ImageView adInlineFavorite;

    /**
     * Replaced by every setData call, null included, and read by getData, getAd and the click
     * handlers.
     */
    private Ad ad;
    /**
     * Written only by setFavorite; onAdFavoriteClick uses it to choose between the unfavorite
     * dialog and favoriting.
     */
    private boolean favorite;

    public MaterialDefaultAdView(Context context) {
        super(context);
    }

    public MaterialDefaultAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDefaultAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the row full width and content height. Below Android N, according to
     * Compatibility.lessThenN24, it also adds 4dp side margins converted to pixels.
     * DefaultViewLayout then builds the child views into this view through an Anko delegate.
     */
    protected void onInit() {
        setOrientation(LinearLayout.VERTICAL);
        MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (Compatibility.lessThenN24()) {
            int sideMargin = ResourcesManager.getInstance().dpiToPixels(4.0F);
            layoutParams.setMargins(sideMargin, 0, sideMargin, 0);
        }

        setLayoutParams(layoutParams);

        new DefaultViewLayout().createView(AnkoContext.Companion.createDelegate(this));
    }

    /**
     * adImage must already be assigned; a null adImage throws a NullPointerException here.
     */
    protected void onInitViews() {
        adImage.setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * The ad is stored before the null check, so setData(null) clears the ad that getData and the
     * click handlers see but leaves the children showing the previous content.
     */
    @Override
    public void setData(Ad data) {
        ad = data;
        if (data == null) {
            return;
        }
        // Ads in the zip or free_stuff_top categories (compared case-insensitively) get the
        // localized free string written into the Ad object itself, so every later reader of that
        // Ad sees the changed price.
        if ("zip".equalsIgnoreCase(data.getCategoryHref()) || "free_stuff_top".equalsIgnoreCase(data.getCategoryHref())) {
            data.setPrice(ResourcesManager.getInstance(getContext()).getString(R.string.common_free_uc));
        }

        // If any of these children is missing, nothing is rendered. adExtraLabel is not part of
        // this check but is written just below.
        if (adInlineShare == null || parentView == null || adInlineFavorite == null
            || adImage == null || price == null || adTimeView == null
            || adLocationView == null || adTitleView == null) {
            return;
        }

        // theme colors are resolved through ThemesAspect
        JoinPoint labelColorJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // Each colour uses the same steps: a join point from the matching static part, a closure
        // whose state is {this, this, joinPoint}, and ThemesAspect's around method, whose int
        // becomes the colour.
        adExtraLabel.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new MaterialDefaultAdView$AjcClosure1(new Object[]{this, this, labelColorJoinPoint}), labelColorJoinPoint));

        // Read and deleted ads share the read background; every other ad gets the default
        // background colour, so each bind overwrites the previous one.
        if (data.isRead() || data.isDeleted()) {
            parentView.setBackgroundColor(ContextCompat.getColor(parentView.getContext(), R.color.view_ad_read_background));
        } else {
            parentView.setBackgroundColor(ContextCompat.getColor(parentView.getContext(), R.color.design_default_color_background));
        }
        // Full opacity is restored on every bind, so alpha values set earlier on this view do not
        // carry over to the next ad.
        adInlineShare.setAlpha(1f);
        adInlineFavorite.setAlpha(1f);
        adImage.setImageAlpha(255);

        JoinPoint priceColorJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        price.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new MaterialDefaultAdView$AjcClosure3(new Object[]{this, this, priceColorJoinPoint}), priceColorJoinPoint));
        JoinPoint timeColorJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        adTimeView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new MaterialDefaultAdView$AjcClosure5(new Object[]{this, this, timeColorJoinPoint}), timeColorJoinPoint));
        // The location text is coloured through ajc$tjp_3, which names themeAdTimeFontColor, so
        // the location and the time share one colour.
        JoinPoint locationColorJoinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        adLocationView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new MaterialDefaultAdView$AjcClosure7(new Object[]{this, this, locationColorJoinPoint}), locationColorJoinPoint));
        JoinPoint titleColorJoinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        adTitleView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new MaterialDefaultAdView$AjcClosure9(new Object[]{this, this, titleColorJoinPoint}), titleColorJoinPoint));

        // update textViews text

        String placeText = data.getPlace();
        // Best-of ads and ads whose group purpose is ebay pass true to getPrimaryDate; what that
        // flag selects is decided inside Ad.
        boolean isBestOf = AdHelper.isAdCategoryBestOf(data);
        boolean isEbayAd = "ebay".equalsIgnoreCase(AdHelper.groupPurpose(data));

        Date dateToShow = data.getPrimaryDate(isBestOf || isEbayAd);

        // Deleted ads hide both inline action icons; all other ads show them again.
        if (data.isDeleted()) {
            ViewHelper.setViewsVisibility(GONE, adInlineFavorite, adInlineShare);
        } else {
            ViewHelper.setViewsVisibility(VISIBLE, adInlineFavorite, adInlineShare);
        }

        {
            // Both branches format through the same one-argument string. A non-empty place is
            // formatted, parsed as HTML, and given a content description with a trailing period.
            // An empty or null place falls back to the unidentified text and its own content
            // description.
            final String formatTextId = ResourcesManager.getInstance().getString(R.string.common_one_arg);

            if (!TextUtils.isEmpty(placeText)) {
                final String text = String.format(formatTextId, placeText);
                adLocationView.setText(HtmlHelper.fromHtml(text));
                adLocationView.setContentDescription(HtmlHelper.fromHtml(text + "."));
            } else {
                final String unidentifiedId = ResourcesManager.getInstance().getString(R.string.common_unidentified);
                final String contentDescriptionId = ResourcesManager.getInstance().getString(R.string.content_description_details_location_unidentified);
                adLocationView.setText(String.format(formatTextId, unidentifiedId));
                adLocationView.setContentDescription(String.format(formatTextId, contentDescriptionId));
            }
        }

        // The date is shown relative to now, at minute resolution, in abbreviated form. A null
        // date hides the time view instead of leaving the old text visible.
        if (dateToShow != null) {
            CharSequence date = DateUtils.getRelativeTimeSpanString(
                dateToShow.getTime(),
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            );
            adTimeView.setText(date);
            adTimeView.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_posted, date.toString()));
            ViewHelper.setViewsVisibility(VISIBLE, adTimeView);
        } else {
            ViewHelper.setViewsVisibility(GONE, adTimeView);
        }

        // Without a description, the two-argument form is called with an explicit null, so only
        // the title is styled.
        if (data.hasDesc()) {
            onAdDescriptionParsed(data.getDesc());
        } else {
            onAdDescriptionParsed(null, data.isDeleted());
        }

        // image

        if (!isEbayAd || (isEbayAd && data.isLoaded())) {
            // The thumbnail loads unless the ad's group purpose is ebay and it is not yet loaded;
            // in that case adImage.showStub(false) is called instead.
            String imageURLstring = AdHelper.thumbnailUrl(data);
            onAdImageURLsParsed(imageURLstring, data.hasPersonalsPhotos());
        } else {
            adImage.showStub(false);
        }


        // price parsing
        String priceText = data.getPrice();
        String divisionSymbols = "";
        AdGroupingInfo groupingInfo = data.getAdGroupingInfo();
        boolean isNearBy = groupingInfo != null ? groupingInfo.isNearBy() : false;

        // The price is normalized by CurrencyFormatter before the emptiness check, so the shown
        // text and the content description both use the parsed value.
        priceText = CurrencyFormatter.parseString(priceText);

        // A non-empty price is shown uppercased. For example, "free" displays as FREE and gets the
        // dedicated free description; any other value is put into the price description format.
        if (!TextUtils.isEmpty(priceText)) {
            ViewHelper.setViewsVisibility(VISIBLE, price);
            price.setText(priceText.toUpperCase() + " " + divisionSymbols);

            if (priceText.equalsIgnoreCase("free")) {
                price.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_price_free));

            } else {
                price.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_price, priceText));
            }
        } else if (isNearBy && !TextUtils.isEmpty(divisionSymbols)) {
            ViewHelper.setViewsVisibility(VISIBLE, price);
            price.setText(divisionSymbols);
            price.setContentDescription(divisionSymbols);
        } else {
            // With no price, the view is hidden and its content description cleared, so no stale
            // price is announced.
            price.setContentDescription(null);
            ViewHelper.setViewsVisibility(GONE, price);
        }
    }

    /**
     * Treats the ad as not deleted.
     */
    public void onAdDescriptionParsed(String description) {
        onAdDescriptionParsed(description, false);
    }

    /**
     * Non-empty HTML goes to AdHelper.setAdText with an expired-colour span and a text-colour
     * span. Empty or null text only styles the title through AdHelper.setAdTitle: read ads get the
     * read-expired colour, all others get the expired colour.
     */
    public void onAdDescriptionParsed(String description, boolean isDeleted) {

        // html
        if (!TextUtils.isEmpty(description)) {
            Spanned text = HtmlHelper.fromHtml(description);

            JoinPoint expiredColorJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            ForegroundColorSpan colorSpanExp = new ForegroundColorSpan(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                    new MaterialDefaultAdView$AjcClosure11(new Object[]{this, this, expiredColorJoinPoint}), expiredColorJoinPoint));
            JoinPoint textColorJoinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                    new MaterialDefaultAdView$AjcClosure13(new Object[]{this, this, textColorJoinPoint}), textColorJoinPoint));
            AdHelper.setAdText(getAd(), text, adTitleView, colorSpanExp, colorSpan);
        } else {
            // This branch dereferences the ad field, so it needs setData to have stored a non-null
            // ad first.
            Ad currentAd = ad;

            JoinPoint colorJoinPoint;
            AroundClosure colorClosure;
            if (ad.isRead()) {
                colorJoinPoint = Factory.makeJP(ajc$tjp_7, this, this);
                colorClosure = new MaterialDefaultAdView$AjcClosure15(new Object[]{this, this, colorJoinPoint});
            } else {
                colorJoinPoint = Factory.makeJP(ajc$tjp_8, this, this);
                colorClosure = new MaterialDefaultAdView$AjcClosure17(new Object[]{this, this, colorJoinPoint});
            }
            ForegroundColorSpan span = new ForegroundColorSpan(ThemesAspect.aspectOf()
                    .ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(colorClosure, colorJoinPoint));
            AdHelper.setAdTitle(currentAd, adTitleView, span);
        }
    }

    private void onAdImageURLsParsed(String url, boolean isPersonals) {
        // phones load smaller thumbnails
        if (!ResourcesManager.getInstance().isTablet() && url != null) {
            // String.replace changes every occurrence. For example, a URL containing 600x450 loads
            // as 300x300 on a non-tablet, while tablets keep the original; a null URL is still
            // passed to load.
            url = url.replace("600x450", "300x300");
        }
        adImage.load(url, isPersonals);
    }

    /**
     * Does nothing without an ad. A favorited ad opens the unfavorite dialog; otherwise, if there
     * is a context, the ad is favorited.
     */
    protected void onAdFavoriteClick() {
        Ad ad = getAd();
        if (ad == null) {
            return;
        }

        if (isFavorite()) {
            DialogsManager.showUnfavoriteDialog(ad);
        } else {
            Context context = getContext();
            if (context == null) {
                return;
            }

            onAdFavoriteClickInternal(context);
        }
    }

    /**
     * Repeats the null check because it is reached with only a context and reads the ad again
     * itself.
     */
    private void onAdFavoriteClickInternal(Context context) {
        Ad ad = getAd();
        if (ad == null) {
            return;
        }
        // Passes the ad to the favorite operation of ContentProvidersHelper.fads(), with null as
        // the second argument.
        ContentProvidersHelper.fads().favorite(ad, null);
    }

    protected void onAdShareClick() {
        AdHelper.shareAd(getContext(), getAd());
    }

    @Override
    public void cancel() {
        // Lets cancel be called before adImage is assigned without failing.
        if (adImage != null) {
            adImage.cancel();
        }
    }

    @Override
    public void showProgressBar() {}

    @Override
    public void hideProgressBar() {}

    @Override
    public Ad getData() {
        return ad;
    }

    protected int getAdItemHeight() {
        return adItemHeight;
    }


    /**
     * The flag is stored before the icon and content description are swapped. adInlineFavorite
     * must be assigned, since it is not null-checked here.
     */
    @Override
    public void setFavorite(boolean isFavorite) {
        favorite = isFavorite;
        if (isFavorite) {
            adInlineFavorite.setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);
            adInlineFavorite.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_unfavorite));
        } else {
            adInlineFavorite.setImageResource(R.drawable.ic_material_favorites_ab_small_default);
            adInlineFavorite.setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_favorite));
        }
    }


    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }


    @Override
    public void showHeader(int resid) {
        // All three header methods do nothing while adExtraLabel is null.
        if (adExtraLabel != null) {
            adExtraLabel.setVisibility(VISIBLE);
            adExtraLabel.setText(resid);
        }
    }

    @Override
    public void showHeader(CharSequence text) {
        if (adExtraLabel != null) {
            adExtraLabel.setVisibility(VISIBLE);
            adExtraLabel.setText(text);
        }
    }

    @Override
    public void hideHeader() {
        if (adExtraLabel != null) {
            adExtraLabel.setVisibility(GONE);
            // Hiding also clears the text, so a later showHeader always supplies fresh text.
            adExtraLabel.setText("");
        }
    }

    private Ad getAd() {
        return ad;
    }

    private boolean isFavorite() {
        return favorite;
    }

    /**
     * The static bodies called by the closures each return the named field of adview, the second
     * state entry; the other two parameters are only passed through.
     */
    static final int themeAdTextFontColor_aroundBody0(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeAdTextFontColor;
    }

    static final int themeAdPriceFontColor_aroundBody2(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeAdPriceFontColor;
    }

    static final int themeAdTimeFontColor_aroundBody4(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeAdTimeFontColor;
    }

    /**
     * Reads the same field as aroundBody4 but serves the location view through ajc$tjp_3.
     */
    static final int themeAdTimeFontColor_aroundBody6(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeAdTimeFontColor;
    }

    static final int themeAdTitleFontColor_aroundBody8(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeAdTitleFontColor;
    }

    static final int themeAdExpiredFontColor_aroundBody10(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeAdExpiredFontColor;
    }

    /**
     * Reads the same field as aroundBody0 but serves the description text span in
     * onAdDescriptionParsed.
     */
    static final int themeAdTextFontColor_aroundBody12(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeAdTextFontColor;
    }

    static final int themeReadAdExpiredFontColor_aroundBody14(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeReadAdExpiredFontColor;
    }

    static final int themeAdExpiredFontColor_aroundBody16(MaterialDefaultAdView ajc$this, MaterialDefaultAdView adview, JoinPoint joinPoint) {
        return adview.themeAdExpiredFontColor;
    }

    /**
     * One static part for each colour read, each naming the field it describes, as filled in by
     * ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    /**
     * Runs once, from the static initializer, so every static part is set before any instance
     * exists; ajc$tjp_7 and ajc$tjp_8 describe the two alternatives of one title colour choice.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialDefaultAdView.java", MaterialDefaultAdView.class);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTextFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 158);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdPriceFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 168);
        ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTimeFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 169);
        ajc$tjp_3 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTimeFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 170);
        ajc$tjp_4 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTitleFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 171);
        ajc$tjp_5 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdExpiredFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 288);
        ajc$tjp_6 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdTextFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 289);
        ajc$tjp_7 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdExpiredFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 292);
        ajc$tjp_8 = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeAdExpiredFontColor", "com.elsanix.library.view.material.MaterialDefaultAdView", "int"), 292);
    }

    static {
        ajc$preClinit();
    }
}
