/*
 * Static helpers that turn an Ad into what the UI needs: absolute URLs, a preferred reply method,
 * category labels, a thumbnail URL, styled title text and a share action. The URL getters share
 * resolveUrl, which makes relative links absolute against the ad's own link. Most methods treat a
 * null ad as empty and return null, false, "" or three null slots. Text setters build a
 * SpannableStringBuilder and write it straight into the given TextView.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.manager.SignatureBuilder;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.AdGroupingInfo;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.net.URL;
import java.util.List;

public final class AdHelper {

    public enum ReplyContactMethod {CALL, TEXT, CALL_TEXT, UNKNOWN;}

    /**
     * Returns the first URL in the list, or null for a null or empty list.
     */
    private static String extractImage(List<String> imageUrls) {
        if (imageUrls == null) {
            return null;
        }
        if (imageUrls.size() > 0) {
            return imageUrls.get(0);
        }
        return null;
    }

    private static String extractImage(Ad a) {
        if (a == null) {
            return null;
        }
        return extractImage(a.getImageURLs());
    }

    private static String extractThumbnail(Ad a) {
        if (a == null) {
            return null;
        }
        return extractImage(a.getThumbsURLs());
    }

    /**
     * The category href that marks the best-of category, read from string resources.
     */
    private static String getBestOfHref() {
        return ResourcesManager.getInstance().getString(R.string.common_best_of_href);
    }

    public static String getBestOfUrl(final Ad ad) {
        return ad != null ? resolveUrl(ad, ad.getBestOfUrl()) : null;
    }

    /**
     * Always returns three slots (abbreviation, category, subcategory); a null ad gives three
     * nulls.
     */
    public static String[] getCatAbbrWithCatNameWithSubCatName(Ad ad) {
        if (ad == null) {
            return new String[3];
        }
        //Ebay ads use the top category href and the category href, without an abbreviation
        if ("ebay".equalsIgnoreCase(groupPurpose(ad))) {
            // For ebay-grouped ads, matched case-insensitively, the slots hold hrefs instead of
            // names: null, then the top category href, then the category href.
            return new String[]{
                    null,
                    ad.getTopCategoryHref(),
                    ad.getCategoryHref()
            };
        } else {
            return CategoriesHelper.getCatAbbrWithCatNameWithSubCatName(ad.getCategoryHref());
        }
    }

    public static String getProhibitedUrl(final Ad ad) {
        return ad != null ? resolveUrl(ad, ad.getProhibitedUrl()) : null;
    }

    /**
     * Needs a non-null ad, since the ad is dereferenced without a check.
     */
    public static ReplyContactMethod getReplyContactMethod(Ad a) {
        return getReplyContactMethodByName(a.getReplyPreferredContactMethod());
    }

    /**
     * An exact "call" gives CALL and an exact "text" gives TEXT. Any other value containing both
     * words gives CALL_TEXT, for example "call,text". Values such as "calls" or "phone", as well
     * as null or empty input, give UNKNOWN.
     */
    public static ReplyContactMethod getReplyContactMethodByName(String contactMethod) {
        if (!TextUtils.isEmpty(contactMethod)) {
            if ("call".equals(contactMethod)) {
                return ReplyContactMethod.CALL;
            } else if ("text".equals(contactMethod)) {
                return ReplyContactMethod.TEXT;
            } else if (contactMethod.contains("call") && contactMethod.contains("text")) {
                return ReplyContactMethod.CALL_TEXT;
            }
        }
        return ReplyContactMethod.UNKNOWN;
    }

    public static String getReplyUrl(final Ad ad) {
        return ad != null ? resolveUrl(ad, ad.getReplyURL()) : null;
    }

    public static String getSendNoteUrl(final Ad ad) {
        return ad != null ? resolveUrl(ad, ad.getSendNoteUrl()) : null;
    }

    /**
     * Never returns null: a null ad, missing grouping info or an empty purpose all become "", so
     * callers can call equalsIgnoreCase on the result without a null check.
     */
    public static String groupPurpose(Ad ad) {
        if (ad == null) {
            return "";
        }
        AdGroupingInfo groupingInfo = ad.getAdGroupingInfo();

        if (groupingInfo == null) {
            return "";
        }

        String groupPurpose = groupingInfo.getGroupPurpose();
        if (TextUtils.isEmpty(groupPurpose)) {
            groupPurpose = "";
        }

        return groupPurpose;
    }

    public static boolean isAdCategoryBestOf(final Ad ad) {
        return ad != null ? TextUtils.equals(ad.getCategoryHref(), getBestOfHref()) : false;
    }

    /**
     * Needs a non-null ad; returns true only for the exact hrefs "cta", "ctd" and "cto", and false
     * for a null href.
     */
    public static boolean isFirstAttributeSingleLine(Ad ad) {
        String categoryHref = ad.getCategoryHref();
        if (categoryHref == null) {
            return false;
        }
        return (categoryHref.equals("cta") || categoryHref.equals("ctd") || categoryHref.equals("cto"));
    }

    /**
     * A relative link, such as a path with no scheme, is resolved against ad.getLink(), while an
     * absolute link is returned as given. Null comes back for an empty url or when resolution
     * yields nothing.
     */
    private static String resolveUrl(final Ad ad, final String url) {
        String result = null;
        if (ad != null && !TextUtils.isEmpty(url)) {
            final Uri uri = Uri.parse(url);
            if (uri.isRelative()) {
                URL resolvedUrl = URLBuilder.resolveURL(ad.getLink(), url);
                if (resolvedUrl != null) {
                    result = resolvedUrl.toString();
                }
            } else {
                result = url;
            }
        }

        return result;
    }

    /**
     * Writes "title text", prefixed by the expired label and a space when the ad is deleted, with
     * the title bold and the text colored with prePostTextColor. If the title or the text is
     * empty, the TextView is left as it was. Example: title "Bike" and text "$50" on a live ad
     * give "Bike $50", bold over 0..4 and colored over 5..8.
     */
    public static void setAdText(Ad ad, CharSequence text, TextView textView, ForegroundColorSpan expiredColor, ForegroundColorSpan prePostTextColor) {
        final String expired = ResourcesManager.getInstance().getString(R.string.common_expired);
        final boolean isExpired = (ad == null || ad.isDeleted()) ? true : false;

        String title = (ad != null) ? ad.getTitle() : null;
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
            String fullText = title + " " + text;
            if (isExpired) {
                fullText = expired + " " + fullText;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
            if (isExpired) {//set expired color
                // The label sits at the very start, so its span runs from 0 to the label's length.
                ssb.setSpan(expiredColor, 0, expired.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //set title bold
            int start = ssb.toString().indexOf(title);
            // With the expired prefix present, the title is found just after the label and its
            // space.
            if (start >= 0) {
                ssb.setSpan(new StyleSpan(Typeface.BOLD), start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            start = ssb.toString().indexOf(text.toString());
            if (start >= 0) {
                //set preposttext color
                ssb.setSpan(prePostTextColor, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.NORMAL), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ssb);
        }
    }

    /**
     * An expired ad shows the label in expiredColor followed by the plain title, and a live ad
     * shows its title in bold. With an empty title, an expired ad shows only the label, and a live
     * ad's view is hidden. Any text that is set also makes the view VISIBLE.
     */
    public static void setAdTitle(Ad ad, TextView textView, ForegroundColorSpan expiredColor) {
        final String expired = ResourcesManager.getInstance().getString(R.string.common_expired);
        final String title = (ad != null) ? ad.getTitle() : null;
        final boolean isExpired = (ad == null || ad.isDeleted()) ? true : false;

        if (!TextUtils.isEmpty(title)) {
            CharSequence text = title;
            if (isExpired) {
                text = expired + " " + text;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            if (isExpired) {//set expired color
                ssb.setSpan(expiredColor, 0, expired.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssb);
            } else {//set title bold
                // Only the live branch bolds the title, and the span starts at 0 because no label
                // comes before it.
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssb);
            }
            ViewHelper.setViewsVisibility(View.VISIBLE, textView);
        } else {
            if (isExpired) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(expired);
                ssb.setSpan(expiredColor, 0, expired.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssb);
                ViewHelper.setViewsVisibility(View.VISIBLE, textView);
            } else
                ViewHelper.setViewsVisibility(View.GONE, textView);
        }
    }

    /**
     * @param context
     * @param ad
     * @return true if sharing started, false otherwise
     */
    public static boolean shareAd(final Context context, final Ad ad) {
        // The share body is the ad link plus an app signature built from the "shared" and "via"
        // strings and the app share link. The ad title is passed for both remaining arguments, and
        // the result is whatever shareText reports.
        if (ad != null && context != null) {
            final String shared = ResourcesManager.getInstance().getString(R.string.common_shared);
            final String via = ResourcesManager.getInstance().getString(R.string.common_template_via);
            return OpenActivityHelper.shareText(context,
                    //@formatter:off
                    new SignatureBuilder(context).adReplyBody(ad.getLink())
                            .appNameTemplate(shared + " " + via)
                            .appLink(R.string.app_share_ad_link)
                            .toString(),
                    //@formatter:on
                    ad.getTitle(), ad.getTitle());
        }
        return false;
    }

    public static String stringify(Ad ad) {
        // Serializes the whole ad to JSON using the shared Gson instance.
        return GsonHelper.getInstance().toJson(ad);
    }

    public static String thumbnailUrl(Ad a) {
        // Chooses in this order: preview URL, first thumbnail, first full image, otherwise null.
        // The ad must be non-null.
        if (a.hasPreview()) {
            return a.getPreviewURL();
        } else if (a.hasThumbURLs()) {
            return extractThumbnail(a);
        } else if (a.hasImageURLs()) {
            return extractImage(a);
        }

        return null;
    }
}
