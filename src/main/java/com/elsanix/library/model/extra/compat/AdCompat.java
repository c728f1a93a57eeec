/*
 * Reads an Ad from a Parcel. When the current Ad reader throws, it rewinds the parcel and reads it
 * as the same-named Ad class of the parallel model package, then converts that object field by
 * field. migrate copies each scalar field directly and hands nested objects to the matching compat
 * classes for reply info, grouping info, geocoding info, captcha and attributes.
 */
package com.elsanix.library.model.extra.compat;

import android.os.Parcel;

import com.elsanix.library.model.Ad;

public final class AdCompat {

    public static Ad createFromParcel(Parcel source) {
        Ad ad = null;
        try {
            // Any exception from the current reader selects the fallback path.
            ad = Ad.CREATOR.createFromParcel(source);
        } catch (Exception e) {
            // Rewinds so the fallback reader starts from the beginning rather than where the
            // failed read stopped; this relies on the Ad starting at position 0 of the parcel.
            source.setDataPosition(0);
            // An exception thrown by the fallback reader is not caught and reaches the caller.
            ad = migrate(com.brisatia.android.craig.library.model.Ad.CREATOR.createFromParcel(source));
        }
        return ad;
    }

    public static Ad migrate(com.brisatia.android.craig.library.model.Ad source) {
        // A null source yields null, so a null from the fallback reader passes straight through.
        if (source == null) return null;
        Ad destination = new Ad();
        destination.setPostingId(source.getPostingId());

        destination.setBody(source.getBody());
        destination.setTitle(source.getTitle());
        destination.setReplyURL(source.getReplyURL());
        destination.setPlace(source.getPlace());
        destination.setAdReplyInfo(AdReplyInfoCompat.migrate(source.getAdReplyInfo()));
        destination.setPrice(source.getPrice());
        destination.setDate(source.getDate());
        destination.setAdGroupingInfo(AdGroupingInfoCompat.migrate(source.getAdGroupingInfo()));
        destination.setLink(source.getLink());
        destination.setDesc(source.getDesc());
        destination.setImageURLs(source.getImageURLs());
        destination.setThumbsURLs(source.getThumbsURLs());
        destination.setPreviewURL(source.getPreviewURL());
        destination.setAdGeocodingInfo(AdGeocodingInfoCompat.migrate(source.getAdGeocodingInfo()));
        destination.setPersonals(source.isPersonals());
        destination.setCreatedFormat(source.getCreatedFormat());
        destination.setCreatedString(source.getCreatedString());
        destination.setDateFormat(source.getDateFormat());
        destination.setDateString(source.getDateString());
        destination.setUnhiddenContactInfoUrl(source.getUnhiddenContactInfoUrl());
        // The captcha is mapped through CaptchaCompat, which keeps none of its data.
        destination.setCaptcha(CaptchaCompat.migrate(source.getCaptcha()));
        destination.setIsLoaded(source.isLoaded());
        destination.setCategoryHref(source.getCategoryHref());
        destination.setAttributes(AttributeCompat.migrate(source.getAttributes()));
        destination.setDeleted(source.isDeleted());
        destination.setRead(source.isRead());

        return destination;
    }

}
