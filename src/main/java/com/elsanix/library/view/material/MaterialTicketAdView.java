/*
 * Binds an Ad to a list-row layout. setData stores the ad and sets icon and image opacity and text
 * colours by read state. It then fills title, location, relative time, description, thumbnail and
 * price, hiding views whose data is absent. Every theme colour comes from ThemesAspect's around
 * advice, which receives a closure over the matching annotated field plus a join point built from
 * a static part. Those static parts are filled once by ajc$preClinit from the static initializer.
 * setFavorite keeps a flag that onAdFavoriteClick reads to choose between the unfavorite dialog
 * and favoriting through the content provider.
 */
package com.elsanix.library.view.material;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.Date;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialTicketAdView extends LinearLayout implements AdView {

    /**
     * The child views are never assigned in this class, and setData dereferences them without null
     * checks, so they must be set before setData receives a non-null ad.
     */
    protected ImageViewWithSpinner adImage;
    protected ImageView adInlineFavorite;
    protected ImageView adInlineShare;
    protected TextView adLocationView;
    protected TextView adTextView;
    protected TextView adTimeView;
    protected TextView adTitleView;

    /**
     * Holds the ad last passed to setData, kept even when null; getData and the share and favorite
     * clicks read it.
     */
    private Ad ad;

    /**
     * Written only by setFavorite; onAdFavoriteClick uses it to decide whether a tap opens the
     * unfavorite dialog or favorites the ad.
     */
    private boolean favorite;

    protected TextView price;

    /**
     * None of the ten annotated colour fields is assigned here; setData reads each only through a
     * closure handed to ThemesAspect's around advice, whose int result becomes the colour.
     */
    @AThemeColor(vvalue = R.attr.themeReadAdPriceFontColor)
    private int themeReadAdPriceFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdTimeFontColor)
    private int themeReadAdTimeFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdTextFontColor)
    private int themeReadAdTextFontColor;

    @AThemeColor(vvalue = R.attr.themeReadAdTitleFontColor)
    private int themeReadAdTitleFontColor;

    @AThemeColor(vvalue = R.attr.themeAdPriceFontColor)
    private int themeAdPriceFontColor;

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

    public MaterialTicketAdView(Context context) {
        super(context);
    }

    public MaterialTicketAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTicketAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Does nothing when the image view is not set.
     */
    @Override
    public void cancel() {
        if (getAdImage() != null) {
            getAdImage().cancel();
        }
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

    protected TextView getAdTextView() {
        return adTextView;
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

    protected TextView getPrice() {
        return price;
    }

    @Override
    public void hideProgressBar() {

    }

    /**
     * Non-empty text is parsed as HTML and left-aligned; null or empty text shows a fixed
     * placeholder, centred, which setData relies on when the ad has no description.
     */
    public void onAdDescriptionParsed(String description) {
        if (!TextUtils.isEmpty(description)) {
            adTextView.setGravity(Gravity.LEFT);
            adTextView.setText(HtmlHelper.fromHtml(description));
        } else {
            adTextView.setGravity(Gravity.CENTER);
            adTextView.setText("\n\u25e6\u25e6\u25e6");
        }
    }

    /**
     * Nothing happens while no ad is bound. A favorited ad only opens the unfavorite dialog;
     * otherwise the ad is favorited, but only when a context is available.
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

    /**
     * Reads the ad field again and favorites it through the favorites content provider helper,
     * passing null as the second argument.
     */
    private void onAdFavoriteClickInternal(Context context) {
        Ad ad = getAd();
        if (ad != null) {
            ContentProvidersHelper.fads().favorite(ad, null);
        }
    }

    protected void onAdShareClick() {
        AdHelper.shareAd(getContext(), getAd());
    }

    /**
     * setData calls this for every ad except an unloaded ebay one, which gets the stub instead.
     */
    private void onAdImageURLsParsed(String imageURL, boolean hasPersonalsPhotos) {
        getAdImage().load(imageURL, hasPersonalsPhotos, true);
    }

    /**
     * AbsListView layout params let the view act as a list row: it takes the full parent width,
     * and its height wraps the content.
     */
    protected void onInit() {
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

        setLayoutParams(layoutParams);
    }

    /**
     * Loaded images are centre-cropped.
     */
    protected void onInitViews() {
        getAdImage().setScaleTypeAfter(ImageView.ScaleType.CENTER_CROP);
    }

    private Ad getAd() {
        return ad;
    }

    private boolean isFavorite() {
        return favorite;
    }

    @Override
    public void setData(Ad ad) {
        // The ad is stored even when null, but a null ad changes no view, so a reused row keeps
        // its previous content.
        this.ad = ad;
        if (ad != null) {
            // theme colours are supplied by ThemesAspect around each field read
            if (ad.isRead()) {
                adInlineShare.setAlpha(0.5f);
                adInlineFavorite.setAlpha(0.5f);
                adImage.setImageAlpha(127);
                // Each colour follows the same steps. A join point is made from the field's static
                // part, and a closure is made whose run returns that field. ThemesAspect's around
                // advice turns the two into the int colour.
                JoinPoint priceJoinPoint = Factory.makeJP(readPriceColorPoint, this, this);
                price.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure1(new Object[]{this, this, priceJoinPoint}), priceJoinPoint));
                JoinPoint timeJoinPoint = Factory.makeJP(readTimeColorPoint, this, this);
                adTimeView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure3(new Object[]{this, this, timeJoinPoint}), timeJoinPoint));
                // readLocationColorPoint and Closure5 both resolve to the read time colour field,
                // so location and time text share one colour.
                JoinPoint locationJoinPoint = Factory.makeJP(readLocationColorPoint, this, this);
                adLocationView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure5(new Object[]{this, this, locationJoinPoint}), locationJoinPoint));
                JoinPoint textJoinPoint = Factory.makeJP(readTextColorPoint, this, this);
                adTextView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure7(new Object[]{this, this, textJoinPoint}), textJoinPoint));
                JoinPoint titleJoinPoint = Factory.makeJP(readTitleColorPoint, this, this);
                adTitleView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure9(new Object[]{this, this, titleJoinPoint}), titleJoinPoint));

            } else {
                adInlineShare.setAlpha(1f);
                adInlineFavorite.setAlpha(1f);
                adImage.setImageAlpha(0xFF);
                JoinPoint priceJoinPoint = Factory.makeJP(priceColorPoint, this, this);
                price.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure11(new Object[]{this, this, priceJoinPoint}), priceJoinPoint));
                JoinPoint timeJoinPoint = Factory.makeJP(timeColorPoint, this, this);
                adTimeView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure13(new Object[]{this, this, timeJoinPoint}), timeJoinPoint));
                // As in the read branch, the unread location takes the unread time colour through
                // Closure15.
                JoinPoint locationJoinPoint = Factory.makeJP(locationColorPoint, this, this);
                adLocationView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure15(new Object[]{this, this, locationJoinPoint}), locationJoinPoint));
                JoinPoint textJoinPoint = Factory.makeJP(textColorPoint, this, this);
                adTextView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure17(new Object[]{this, this, textJoinPoint}), textJoinPoint));
                JoinPoint titleJoinPoint = Factory.makeJP(titleColorPoint, this, this);
                adTitleView.setTextColor(ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                        new MaterialTicketAdView$AjcClosure19(new Object[]{this, this, titleJoinPoint}), titleJoinPoint));
            }
            ad.getTitle();

            String place = ad.getPlace();

            // A best-of category or a group purpose equal to "ebay" in any case passes true to
            // getPrimaryDate. For example, an ebay ad calls getPrimaryDate(true) and an ordinary
            // ad calls getPrimaryDate(false).
            boolean bestOf = AdHelper.isAdCategoryBestOf(ad);
            boolean ebay = "ebay".equalsIgnoreCase(AdHelper.groupPurpose(ad));
            Date date = ad.getPrimaryDate(bestOf || ebay);
            // Deleted ads hide favorite and share; the visible branch matters for rows reused
            // after showing a deleted ad.
            if (ad.isDeleted()) {
                ViewHelper.setViewsVisibility(View.GONE, adInlineFavorite, adInlineShare);
            } else {
                ViewHelper.setViewsVisibility(View.VISIBLE, adInlineFavorite, adInlineShare);
            }

            TextView adTitleView = getAdTitleView();
            JoinPoint colorJoinPoint;
            AroundClosure colorClosure;
            // The title span colour follows the same read/unread split through the expired-colour
            // fields and is passed as a ForegroundColorSpan to AdHelper.setAdTitle.
            if (ad.isRead()) {
                colorJoinPoint = Factory.makeJP(readExpiredColorPoint, this, this);
                colorClosure = new MaterialTicketAdView$AjcClosure21(new Object[]{this, this, colorJoinPoint});
            } else {
                colorJoinPoint = Factory.makeJP(expiredColorPoint, this, this);
                colorClosure = new MaterialTicketAdView$AjcClosure23(new Object[]{this, this, colorJoinPoint});
            }
            int color = ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(colorClosure, colorJoinPoint);

            ForegroundColorSpan span = new ForegroundColorSpan(color);
            AdHelper.setAdTitle(ad, adTitleView, span);

            // The period is added only to the content description: place "Berlin" shows Berlin and
            // is described as "Berlin.". A null or empty place shows the unidentified string
            // instead.
            if (!TextUtils.isEmpty(place)) {
                getAdLocationView().setText(place);
                getAdLocationView().setContentDescription(String.valueOf(place) + ".");
            } else {
                getAdLocationView().setText(R.string.common_unidentified);
                getAdLocationView().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_details_location_unidentified));
            }

            // The relative time is measured against the current clock with one-minute resolution
            // and abbreviated units, so it is only as fresh as the last setData. A null date hides
            // the time view.
            if (date != null) {
                CharSequence text = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                getAdTimeView().setText(text);
                getAdTimeView().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_posted, text.toString()));
                ViewHelper.setViewsVisibility(View.VISIBLE, getAdTimeView());
            } else {
                ViewHelper.setViewsVisibility(View.GONE, getAdTimeView());
            }
            // An ad without a description takes the null path, which shows the placeholder.
            if (ad.hasDesc()) {
                onAdDescriptionParsed(ad.getDesc());
            } else {
                onAdDescriptionParsed(null);
            }

            String thumbnail;
            boolean ebayNoImage = false;
            // A thumbnail is used unless the ad is ebay and not yet loaded. A non-ebay ad gets a
            // URL, and a loaded ebay ad gets a URL. An unloaded ebay ad gets the stub with no load
            // call.
            if (!ebay || (ebay && ad.isLoaded())) {
                thumbnail = AdHelper.thumbnailUrl(ad);
            } else {
                thumbnail = null;
                ebayNoImage = true;
            }
            if (ebayNoImage) {
                getAdImage().showStub(true);
            } else {
                onAdImageURLsParsed(thumbnail, ad.hasPersonalsPhotos());
            }

            // A non-empty price is shown upper-cased with a trailing space, so "12 eur" becomes
            // "12 EUR ". A null or empty price hides the view.
            if (!TextUtils.isEmpty(ad.getPrice())) {
                ViewHelper.setViewsVisibility(View.VISIBLE, getPrice());
                getPrice().setText(ad.getPrice().toUpperCase() + " ");
            } else {
                ViewHelper.setViewsVisibility(View.GONE, getPrice());
            }

        }
    }

    /**
     * The icon and description show the action a tap performs: a favorite ad gets the unfavorite
     * icon and text, matching onAdFavoriteClick's dialog branch. The favorite view must be set
     * before this call.
     */
    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;

        if (favorite) {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_unfavorite_ab_small_default_dark);
            getAdInlineFavorite().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_unfavorite));
        } else {
            getAdInlineFavorite().setImageResource(R.drawable.ic_material_favorites_ab_small_default);
            getAdInlineFavorite().setContentDescription(ResourcesManager.getInstance().getString(R.string.content_description_ad_favorite));
        }

    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }

    @Override
    public void showProgressBar() {

    }

    /**
     * These static join point parts, one per colour read, stay null until ajc$preClinit runs;
     * setData passes them to Factory.makeJP each time it builds a join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart readPriceColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart readTimeColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart readExpiredColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart expiredColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart readLocationColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart readTextColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart readTitleColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart priceColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart timeColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart locationColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart textColorPoint = null;
    private static org.aspectj.lang.JoinPoint.StaticPart titleColorPoint = null;
    static {
        ajc$preClinit();
    }
    /**
     * Each aroundBody method returns one colour field of _this. Closures call it with state[0],
     * state[1] and state[2], which setData fills with this, this and the join point.
     */
    static final int themeReadAdPriceFontColor_aroundBody0(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeReadAdPriceFontColor;
    }
    static final int themeReadAdTimeFontColor_aroundBody2(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeReadAdTimeFontColor;
    }
    /**
     * Reads the same field as aroundBody2; Closure5 reaches it for a read ad's location colour.
     */
    static final int themeReadAdTimeFontColor_aroundBody4(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeReadAdTimeFontColor;
    }
    static final int themeReadAdTextFontColor_aroundBody6(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeReadAdTextFontColor;
    }
    static final int themeReadAdTitleFontColor_aroundBody8(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeReadAdTitleFontColor;
    }
    static final int themeAdPriceFontColor_aroundBody10(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeAdPriceFontColor;
    }
    static final int themeAdTimeFontColor_aroundBody12(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeAdTimeFontColor;
    }
    /**
     * Reads the same field as aroundBody12; Closure15 reaches it for an unread ad's location
     * colour.
     */
    static final int themeAdTimeFontColor_aroundBody14(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeAdTimeFontColor;
    }
    static final int themeAdTextFontColor_aroundBody16(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeAdTextFontColor;
    }
    static final int themeAdTitleFontColor_aroundBody18(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeAdTitleFontColor;
    }
    /**
     * Closure21 and Closure23 reach these two for the title span colour in setData.
     */
    static final int themeReadAdExpiredFontColor_aroundBody20(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeReadAdExpiredFontColor;
    }
    static final int themeAdExpiredFontColor_aroundBody22(MaterialTicketAdView materialTicketAdView, MaterialTicketAdView _this, JoinPoint joinPoint) {
        return _this.themeAdExpiredFontColor;
    }
    /**
     * Field names are given here as plain strings, so renaming a colour field means updating its
     * string too. readLocationColorPoint and locationColorPoint name the time colour fields.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialTicketAdView.java", MaterialTicketAdView.class);
        // Each static part pairs the kind "field-get" with a field signature built from a modifier
        // string, the field name, the declaring class and the type.
        readPriceColorPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdPriceFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 152);
        readTimeColorPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTimeFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 153);
        // These locals hold the same values as the literals above and feed every later signature.
        // Editing one changes all signatures from here on but not the earlier literal ones.
        String modifiers = "2";
        String className = "com.elsanix.library.view.material.MaterialTicketAdView";
        String readTimeField = "themeReadAdTimeFontColor";
        String fieldType = "int";
        readLocationColorPoint = factory.makeSJP("field-get", factory.makeFieldSig(modifiers, readTimeField, className, fieldType), 154);
        readTextColorPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdTextFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 155);
        readTitleColorPoint = factory.makeSJP("field-get", factory.makeFieldSig(modifiers, "themeReadAdTitleFontColor", className, fieldType), 156);
        priceColorPoint = factory.makeSJP("field-get", factory.makeFieldSig(modifiers, "themeAdPriceFontColor", className, fieldType), 161);
        timeColorPoint = factory.makeSJP("field-get", factory.makeFieldSig(modifiers, "themeAdTimeFontColor", className, fieldType), 162);
        locationColorPoint = factory.makeSJP("field-get", factory.makeFieldSig(modifiers, "themeAdTimeFontColor", className, fieldType), 163);
        textColorPoint = factory.makeSJP("field-get", factory.makeFieldSig(modifiers, "themeAdTextFontColor", className, fieldType), 164);
        titleColorPoint = factory.makeSJP("field-get", factory.makeFieldSig(modifiers, "themeAdTitleFontColor", className, fieldType), 165);
        // Both expired parts use their own field's name, unlike the two location parts.
        readExpiredColorPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "themeReadAdExpiredFontColor", "com.elsanix.library.view.material.MaterialTicketAdView", "int"), 182);
        expiredColorPoint = factory.makeSJP("field-get", factory.makeFieldSig(modifiers, "themeAdExpiredFontColor", className, fieldType), 182);
    }
}
