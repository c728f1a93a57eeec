package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elsanix.library.model.extra.compat.AdCompat;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.ArrayList;
import java.util.Date;

/**
 * Model class representing an individual "ad". Extends {@link BaseEntity} to conform database
 * requirements and implements {@link Comparable} to make it sortable by its primary date.
 *
 * Encapsulates all the related Parcel logic to properly serialize and deserialize instances, plus
 * a couple of convenience methods that operate around computable data such as dates.
 */
public final class Ad extends BaseEntity implements Comparable<Ad> {

    @SuppressWarnings({"WeakerAccess", "NullableProblems"})
    public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel parcel) {
            return new Ad(parcel);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };
    @SerializedName("posting_id")
    private String postingId;
    @SerializedName("descr")
    private String desc;
    private String body;
    private String title;
    private String price;
    @SerializedName("image_urls")
    private ArrayList<String> imageURLs;
    @SerializedName("thumbnail_link")
    private String previewURL;
    private ArrayList<String> thumbsURLs;
    private String place;
    @SerializedName("reply_url")
    private String replyURL;
    private AdReplyInfo adReplyInfo;
    @SerializedName("geo_cluster_info")
    private AdGeocodingInfo adGeocodingInfo;
    @SerializedName("grouping_info")
    private AdGroupingInfo adGroupingInfo;
    private String link;
    @SerializedName("date_string")
    private String dateString;
    @SerializedName("date_format")
    private String dateFormat;
    private Date date;
    @SerializedName("created_string")
    private String createdString;
    @SerializedName("created_format")
    private String createdFormat;
    private Date created;
    private boolean personals;
    @SerializedName("unhidden_contact_info_url")
    private String unhiddenContactInfoUrl;
    @SerializedName("captcha")
    private Captcha captcha;
    private boolean isLoaded;
    @SerializedName("category_href")
    private String categoryHref;
    @SerializedName("top_cat_href")
    private String topCategoryHref;
    @SerializedName("best_of_url")
    String bestOfUrl;
    @SerializedName("prohibited_url")
    String prohibitedUrl;
    @SerializedName("send_note_url")
    String sendNoteUrl;
    String locationHref;
    @SerializedName("attributes")
    private ArrayList<Attribute> attributes;
    @SerializedName("user_id")
    private String userId;

    /**
     * The server's expiry flag is stored as deleted.
     */
    @SerializedName("is_expired")
    private boolean deleted;
    private boolean read;
    /**
     * Not part of the parcel. It is filled only from the cursor or the setter.
     */
    private long updateTimestamp;

    public Ad() {}

    /**
     * Encapsulates logic used to determine if one or other value should be set. If the new value
     * is forced, it's returned; otherwise the new value is returned only if the current one is
     * missing or both are {@link String}s and the new one is longer, else the "old" value.
     * @param otherIsFresher if {@code true}, the new value is always preferred
     * @param oldValue an object representing present value
     * @param newValue an object that may potentially contain a new value
     * @param <T> generic
     * @return a preferred object value
     */
    private <T> T calcValue(boolean otherIsFresher, T oldValue, T newValue) {
        // The flag is the freshness result passed in by merge. When it is set, the new value wins
        // even if it is null, so a fresher ad can clear a field.
        if (otherIsFresher) {
            return newValue;
        } else {
            // Take the new value if there's no current one, or if it is a longer string
            boolean betterValue = (oldValue == null ||
                    (oldValue instanceof String
                            && newValue instanceof String
                            && ((String) newValue).length() > ((String) oldValue).length()));
            // Non-string values that are already set, such as lists, info objects and boxed
            // booleans, are replaced only when the flag is set. Example: old "Main St" (7 chars)
            // and new "Main Street" (11 chars) gives the new one, and the reverse keeps "Main
            // Street".
            return betterValue ? newValue : oldValue;
        }
    }

    /**
     * @return a freshly serialized deep copy of {@link Ad} object
     */
    public Ad copy() {
        // Round trips through the parcel format and reads back through AdCompat. updateTimestamp
        // is not parcelled, so it is not copied.
        return Ad.fromBlob(marshall());
    }

    /**
     * Two ads are equal if their links are equal
     * @param o an object that may intersect by type
     * @return {@code true} if both objects are equal, {@code false} otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ad that = (Ad) o;
        // Identity is the link alone and all other fields are ignored. Two ads with null links are
        // equal.
        if (link != null ? !link.equals(that.link) : that.link != null) return false;
        return true;
    }

    /**
     * Retrieves a {@link AdGeocodingInfo} instance for this object
     * @return an object {@link AdGeocodingInfo} instance or {@code null}
     */
    public AdGeocodingInfo getAdGeocodingInfo() {
        return adGeocodingInfo;
    }

    /**
     * @return an object {@link AdGroupingInfo} instance or {@code null}
     */
    public AdGroupingInfo getAdGroupingInfo() {
        return adGroupingInfo;
    }

    /**
     * Retrieves a {@link AdReplyInfo} instance for this object
     * @return an object {@link AdReplyInfo} instance or {@code null}
     */
    public AdReplyInfo getAdReplyInfo() {
        return adReplyInfo;
    }

    /**
     * @return a list of {@link Attribute} present in the ad
     */
    public ArrayList<Attribute> getAttributes() {
        return attributes;
    }

    public String getBestOfUrl() {
        return bestOfUrl;
    }

    public String getBody() {
        return body;
    }

    public Captcha getCaptcha() {
        return captcha;
    }

    public String getCategoryHref() {
        return categoryHref;
    }

    /**
     * @return a {@link Date} object that represents the time the ad was created at; parses a date
     * from {@link #getCreatedString()} and {@link #getCreatedFormat()} if it wasn't parsed before,
     * otherwise returns a previously parsed result
     */
    public Date getCreated() {
        // Only a non-null result is cached, so while parsing yields nothing, each call tries
        // again. A date set through setCreated is returned without looking at the strings.
        if (created == null) {
            String dateString = getCreatedString();
            String dateFormat = getCreatedFormat();

            if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(dateFormat)) {
                created = StringDateFormatter.stringToDate(dateString, dateFormat);
            }
        }

        return created;
    }

    public String getCreatedFormat() {
        return createdFormat;
    }

    public String getCreatedString() {
        return createdString;
    }

    /**
     * @return a {@link Date} object that represents the time the ad contains, like a posting date;
     * parses a date from {@link #getDateString()} and {@link #getDateFormat()} if it wasn't parsed
     * before, otherwise returns a previously parsed result
     */
    public Date getDate() {
        // Same caching rule as getCreated: a null result is recomputed on each call, and setDate
        // bypasses the strings.
        if (date == null) {
            String dateString = getDateString();
            String dateFormat = getDateFormat();

            if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(dateFormat)) {
                date = StringDateFormatter.stringToDate(dateString, dateFormat);
            }
        }

        return date;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateString() {
        return dateString;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<String> getImageURLs() {
        return imageURLs;
    }

    public double getLatitude() {
        AdGeocodingInfo adGeocodingInfo = getAdGeocodingInfo();
        // 0 is also returned when there is no geocoding info. Use hasCoordinates to tell a missing
        // location from one at 0.
        return adGeocodingInfo != null ? adGeocodingInfo.getLatitude() : 0;
    }

    public String getLink() {
        return link;
    }

    public String getLocationHref() {
        return locationHref;
    }

    public double getLongitude() {
        AdGeocodingInfo adGeocodingInfo = getAdGeocodingInfo();
        return adGeocodingInfo != null ? adGeocodingInfo.getLongitude() : 0;
    }

    public String getPlace() {
        return place;
    }

    public String getPostingId() {
        return postingId;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public String getPrice() {
        return price;
    }

    /**
     * @param allowGroupingObject a flag that allows falling back to {@link AdGroupingInfo#getDate()}
     * if the grouping info is valid
     * @return the ad date, or the creation date if there's none, or, if allowed, the grouping
     * info date; may be {@code null}
     */
    public Date getPrimaryDate(boolean allowGroupingObject) {
        Date date = getDate();
        if (date == null) {
            date = getCreated();
        }

        if (allowGroupingObject && date == null) {
            AdGroupingInfo adGroupingInfo = getAdGroupingInfo();
            if (adGroupingInfo != null && adGroupingInfo.isValid()) {
                date = adGroupingInfo.getDate();
            }
        }

        return date;
    }

    public String getProhibitedUrl() {
        return prohibitedUrl;
    }

    public String getReplyBody() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return adReplyInfo != null ? adReplyInfo.getBody() : null;
    }

    public String getReplyContactName() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return adReplyInfo != null ? adReplyInfo.getContactName() : null;
    }

    public String getReplyMail() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return adReplyInfo != null ? adReplyInfo.getEmail() : null;
    }

    public String getReplyPhone() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return adReplyInfo != null ? adReplyInfo.getPhone() : null;
    }

    /**
     * @return {@link AdReplyInfo#getPreferredContactMethod()} result, with transformations:
     * removed whitespace, transformed to lower case and a space added after the first comma,
     * like "Phone,anytime" is transformed to "phone, anytime"
     */
    public String getReplyPreferredContactMethod() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        String preferredMethod = adReplyInfo != null ? adReplyInfo.getPreferredContactMethod() : null;
        // Null or empty values are returned unchanged.
        if (!TextUtils.isEmpty(preferredMethod)) {
            // Example: "Phone, Text,Email" loses all whitespace to give "Phone,Text,Email". It is
            // then lowercased, and only the first comma gets a space: "phone, text,email".
            preferredMethod = preferredMethod
                    .replaceAll("\\s", "")
                    .toLowerCase()
                    .replaceFirst(",", ", ");
        }
        return preferredMethod;
    }

    public String getReplySubject() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return adReplyInfo != null ? adReplyInfo.getSubject() : null;
    }

    public String getReplyURL() {
        return replyURL;
    }

    public String getSendNoteUrl() {
        return sendNoteUrl;
    }

    /**
     * @return a list of thumbnail URL, or a list of regular image URLs otherwise, or {@code null}
     */
    public ArrayList<String> getThumbsURLs() {
        // hasThumbURLs follows the same fallback, so it is true exactly when this returns a list.
        return thumbsURLs != null ? thumbsURLs : getImageURLs();
    }

    public String getTitle() {
        return title;
    }

    /**
     * @return a link to the top-level parent category, if any
     */
    public String getTopCategoryHref() {
        return topCategoryHref;
    }

    public String getUnhiddenContactInfoUrl() {
        return unhiddenContactInfoUrl;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * @return {@code true} if {@link #captcha} is present, {@code false} otherwise
     */
    public boolean hasCaptcha() {
        return captcha != null;
    }

    public boolean hasCoordinates() {
        AdGeocodingInfo adGeocodingInfo = getAdGeocodingInfo();
        return adGeocodingInfo != null && adGeocodingInfo.hasCoordinates();
    }

    public boolean hasDesc() {
        return !TextUtils.isEmpty(desc);
    }

    public boolean hasImageURLs() {
        return imageURLs != null;
    }

    public boolean hasPersonalsPhotos() {
        return personals;
    }

    public boolean hasPreview() {
        return !TextUtils.isEmpty(previewURL);
    }

    public boolean hasThumbURLs() {
        return thumbsURLs != null || hasImageURLs();
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals: hashes the link only, and gives 0 when it is null.
        return link != null ? link.hashCode() : 0;
    }

    /**
     * @return {@code true} if the ad is expired (or "deleted"), {@code false} otherwise
     */
    public boolean isDeleted() {
        return deleted;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isPersonals() {
        return personals;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Merges the data specified in {@link Ad} arg `ad` into `this`, conforming to the following
     * rules:
     * <ul>
     * <li>If the argument is deleted, only marks `this` as deleted
     * <li>If the argument is newer (by date or creation date), its values are preferred, otherwise
     * they are taken only to fill missing values or replace shorter strings
     * <li>Reply info of the argument is ignored if it has a captcha
     * <li>Description and body of the argument are ignored if it has a captcha
     * </ul>
     *
     * @param ad a {@link Ad} instance
     * @return this mutated object
     */
    public Ad merge(@SuppressWarnings("NullableProblems") Ad ad) {
        // A null argument leaves this ad unchanged.
        if (ad == null) return this;
        // A deleted argument only flags this ad and none of its other values are taken. A deleted
        // flag already set here is never cleared by merge.
        if (ad.isDeleted()) {
            deleted = true;
            return this;
        }
        // Prefer the other ad's values if it is newer
        Date dateDest = getDate();
        Date dateSrc = ad.getDate();

        Date createdDest = getCreated();
        Date createdSrc = ad.getCreated();
        // Fresher means a later date, or else a later creation date. A pair where either side is
        // null counts as not fresher. Example: with equal dates, created 10:00 here and 11:00 in
        // the argument gives true.
        boolean valSrcFreshDest =
                (dateDest != null && dateSrc != null && dateSrc.getTime() > dateDest.getTime())
                        || (createdDest != null && createdSrc != null && createdSrc.getTime() > createdDest.getTime());

        // This flag gates only desc and body. The captcha object itself is merged below like any
        // other field.
        boolean hasCaptcha = ad.hasCaptcha();
        postingId = calcValue(valSrcFreshDest, postingId, ad.getPostingId());
        title = calcValue(valSrcFreshDest, title, ad.getTitle());
        replyURL = calcValue(valSrcFreshDest, replyURL, ad.getReplyURL());
        prohibitedUrl = calcValue(valSrcFreshDest, prohibitedUrl, ad.getProhibitedUrl());
        bestOfUrl = calcValue(valSrcFreshDest, bestOfUrl, ad.getBestOfUrl());
        sendNoteUrl = calcValue(valSrcFreshDest, sendNoteUrl, ad.getSendNoteUrl());
        // Capitalization is applied to whichever place wins, matching setPlace.
        place = WordCapitalize.capitalizeEveryWord(calcValue(valSrcFreshDest, place, ad.getPlace()));
        AdReplyInfo adReplyInfo = ad.getAdReplyInfo();
        // A null reply info, or one carrying a captcha, never replaces the current one, even from
        // a fresher ad.
        if (adReplyInfo != null && (!adReplyInfo.hasCaptcha()))
            this.adReplyInfo = calcValue(valSrcFreshDest, this.adReplyInfo, adReplyInfo);
        price = calcValue(valSrcFreshDest, price, ad.getPrice());
        // Both sides go through getDate(), so dates held only as string and format are compared
        // after parsing.
        date = calcValue(valSrcFreshDest, getDate(), ad.getDate());
        adGroupingInfo = calcValue(valSrcFreshDest, adGroupingInfo, ad.getAdGroupingInfo());
        if (!hasCaptcha) { // Keep current description and body if the other ad has a captcha
            desc = calcValue(valSrcFreshDest, desc, ad.getDesc());
            body = calcValue(valSrcFreshDest, body, ad.getBody());
        }
        imageURLs = calcValue(valSrcFreshDest, imageURLs, ad.getImageURLs());
        // The current thumbnails fall back to the just-merged image list, mirroring getThumbsURLs,
        // so an image list can end up stored as the thumbnail list.
        thumbsURLs = calcValue(valSrcFreshDest, (thumbsURLs != null ? thumbsURLs : imageURLs), ad.getThumbsURLs());
        previewURL = calcValue(valSrcFreshDest, previewURL, ad.getPreviewURL());
        adGeocodingInfo = calcValue(valSrcFreshDest, adGeocodingInfo, ad.getAdGeocodingInfo());
        personals = calcValue(valSrcFreshDest, personals, ad.isPersonals());
        String createdFormatOld = createdFormat;
        String createdStringOld = createdString;
        createdFormat = calcValue(valSrcFreshDest, createdFormat, ad.getCreatedFormat());
        createdString = calcValue(valSrcFreshDest, createdString, ad.getCreatedString());
        if (!TextUtils.equals(createdFormatOld, createdFormat) || !TextUtils.equals(createdStringOld, createdString)) {
            created = null;
        }
        dateFormat = calcValue(valSrcFreshDest, dateFormat, ad.getDateFormat());
        dateString = calcValue(valSrcFreshDest, dateString, ad.getDateString());
        unhiddenContactInfoUrl = calcValue(valSrcFreshDest, unhiddenContactInfoUrl, ad.getUnhiddenContactInfoUrl());
        // From a fresher ad, its captcha replaces this one even when it is null.
        captcha = calcValue(valSrcFreshDest, captcha, ad.getCaptcha());
        isLoaded = calcValue(valSrcFreshDest, isLoaded, ad.isLoaded());
        categoryHref = calcValue(valSrcFreshDest, categoryHref, ad.getCategoryHref());
        attributes = calcValue(valSrcFreshDest, attributes, ad.getAttributes());

        userId = calcValue(valSrcFreshDest, this.userId, ad.getUserId());

        topCategoryHref = calcValue(valSrcFreshDest, topCategoryHref, ad.getTopCategoryHref());
        locationHref = calcValue(valSrcFreshDest, locationHref, ad.getLocationHref());
        // link, read and updateTimestamp are not touched here. link is the identity used by equals
        // and hashCode.
        return this;
    }

    public void setAdGeocodingInfo(AdGeocodingInfo adGeocodingInfo) {
        this.adGeocodingInfo = adGeocodingInfo;
    }

    public void setAdGroupingInfo(AdGroupingInfo adGroupingInfo) {
        this.adGroupingInfo = adGroupingInfo;
    }

    public void setAdReplyInfo(AdReplyInfo adReplyInfo) {
        this.adReplyInfo = adReplyInfo;
    }

    public void setAttributes(ArrayList<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCaptcha(Captcha captcha) {
        this.captcha = captcha;
    }

    public void setCategoryHref(String categoryHref) {
        this.categoryHref = categoryHref;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCreatedFormat(String createdFormat) {
        this.createdFormat = createdFormat;
    }

    public void setCreatedString(String createdString) {
        this.createdString = createdString;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageURLs(ArrayList<String> imageURLs) {
        this.imageURLs = imageURLs;
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocationHref(String locationHref) {
        this.locationHref = locationHref;
    }

    public void setPersonals(boolean personals) {
        this.personals = personals;
    }

    public void setPlace(String place) {
        this.place = WordCapitalize.capitalizeEveryWord(place);
    }

    public void setPostingId(String postingId) {
        this.postingId = postingId;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Retrieves an {@link AdReplyInfo} instance for this object or creates a new one if the
     * {@link #adReplyInfo} is {@code null}
     * @return an object {@link AdReplyInfo} instance, never {@code null}
     */
    private AdReplyInfo getReplyInfoAccessor() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        // A newly created AdReplyInfo is not stored here. Callers attach it, as setReplyMail does.
        return adReplyInfo != null ? adReplyInfo : new AdReplyInfo();
    }

    /**
     * Assigns a {@code mail} param to the {@link AdReplyInfo} object that references this instance
     * @param mail an {@link String} object used in {@link #getReplyMail()}
     */
    public void setReplyMail(String mail) {
        // Works when no reply info exists yet: a fresh one is created, given the mail and
        // attached.
        AdReplyInfo replyInfo = getReplyInfoAccessor();
        replyInfo.setEmail(mail);
        setAdReplyInfo(replyInfo);
    }

    public void setReplyURL(String replyURL) {
        this.replyURL = replyURL;
    }

    public void setThumbsURLs(ArrayList<String> thumbsURLs) {
        this.thumbsURLs = thumbsURLs;
    }

    public void setTitle(String title) {
        this.title = WordCapitalize.capitalizeEveryWord(title);
    }

    public void setTopCategoryHref(String topCategoryHref) {
        this.topCategoryHref = topCategoryHref;
    }

    public void setUnhiddenContactInfoUrl(String unhiddenContactInfoUrl) {
        this.unhiddenContactInfoUrl = unhiddenContactInfoUrl;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Creates a new model object parcelling from Android Binder storage
     * @param parcel an existing {@link Parcel} object
     */
    public Ad(Parcel parcel) {

        // Every read here must match writeToParcel in type and order. Adding, removing or
        // reordering a field on one side without the other shifts every later value.
        postingId = parcel.readString();
        body = parcel.readString();
        String changedValue = parcel.readString();
        // Title and place are recapitalized on read, as their setters do.
        title = WordCapitalize.capitalizeEveryWord(changedValue);
        replyURL = parcel.readString();
        changedValue = parcel.readString();
        place = WordCapitalize.capitalizeEveryWord(changedValue);

        AdReplyInfo replyInfo = new AdReplyInfo();
        replyInfo.setPhone(parcel.readString());
        replyInfo.setPreferredContactMethod(parcel.readString());
        replyInfo.setContactName(parcel.readString());
        replyInfo.setEmail(parcel.readString());
        replyInfo.setSubject(parcel.readString());
        replyInfo.setBody(parcel.readString());
        // An ad without usable reply data comes back with null rather than an empty object.
        adReplyInfo = replyInfo.isValid() ? replyInfo : null;

        price = parcel.readString();

        long date = parcel.readLong();
        // -1 is the sentinel for a missing date, so a date exactly one millisecond before the
        // epoch comes back as null.
        this.date = (date == -1) ? null : new Date(date);

        AdGroupingInfo groupingInfo = new AdGroupingInfo();
        groupingInfo.setDateString(parcel.readString());

        link = parcel.readString();
        desc = parcel.readString();
        imageURLs = (ArrayList<String>) parcel.readSerializable();
        thumbsURLs = (ArrayList<String>) parcel.readSerializable();

        previewURL = parcel.readString();

        AdGeocodingInfo geocodingInfo = new AdGeocodingInfo();
        geocodingInfo.setLongitude(parcel.readFloat());
        geocodingInfo.setLatitude(parcel.readFloat());

        adGeocodingInfo = geocodingInfo.isValid() ? geocodingInfo : null;
        personals = (parcel.readInt() != 0);
        createdFormat = parcel.readString();
        createdString = parcel.readString();
        dateFormat = parcel.readString();
        dateString = parcel.readString();
        unhiddenContactInfoUrl = parcel.readString();
        parcel.readInt(); // captcha presence flag, not used
        isLoaded = parcel.readInt() != 0;
        categoryHref = parcel.readString();
        attributes = (ArrayList<Attribute>) parcel.readSerializable();
        groupingInfo.setDateFormat(parcel.readString());
        adGroupingInfo = groupingInfo.isValid() ? groupingInfo : null;
        deleted = parcel.readInt() != 0;

        // The parcelled grouping info replaces the one rebuilt above from its date string and
        // format. Both forms are written, so both must be read to keep the stream aligned.
        adGroupingInfo = parcel.readParcelable(Ad.class.getClassLoader());
        // Only 1 counts as read, matching the 1 or 0 written.
        read = parcel.readInt() == 1;
        // The captcha comes from this parcelable, not from the presence flag read earlier.
        captcha = parcel.readParcelable(Ad.class.getClassLoader());

        topCategoryHref = parcel.readString();
        bestOfUrl = parcel.readString();
        prohibitedUrl = parcel.readString();
        sendNoteUrl = parcel.readString();
        locationHref = parcel.readString();
        userId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeString(postingId);
        out.writeString(body);
        out.writeString(title);
        out.writeString(replyURL);
        out.writeString(place);
        // Reply info is flattened into six strings. The reader rebuilds it and keeps it only if it
        // is valid.
        out.writeString(adReplyInfo != null ? adReplyInfo.getPhone() : null);
        out.writeString(adReplyInfo != null ? adReplyInfo.getPreferredContactMethod() : null);
        out.writeString(adReplyInfo != null ? adReplyInfo.getContactName() : null);
        out.writeString(adReplyInfo != null ? adReplyInfo.getEmail() : null);
        out.writeString(adReplyInfo != null ? adReplyInfo.getSubject() : null);
        out.writeString(adReplyInfo != null ? adReplyInfo.getBody() : null);
        out.writeString(price);

        Date date = getDate();
        // Uses getDate() rather than the field, so a date held only as string and format is parsed
        // and written as milliseconds.
        out.writeLong((date != null) ? date.getTime() : -1);

        out.writeString(adGroupingInfo != null ? adGroupingInfo.getDateString() : null);
        out.writeString(link);
        out.writeString(desc);
        out.writeSerializable(imageURLs);

        // A null thumbnail list is written as the image list, so after a round trip thumbsURLs is
        // non-null whenever imageURLs was.
        out.writeSerializable(thumbsURLs != null ? thumbsURLs : imageURLs);
        out.writeString(previewURL);
        // Coordinates are narrowed from double to float. Missing geocoding info is written as 0
        // for both.
        out.writeFloat(adGeocodingInfo != null ? (float) adGeocodingInfo.getLongitude() : 0);
        out.writeFloat(adGeocodingInfo != null ? (float) adGeocodingInfo.getLatitude() : 0);
        out.writeInt(personals ? 1 : 0);
        out.writeString(createdFormat);
        out.writeString(createdString);
        out.writeString(dateFormat);
        out.writeString(dateString);
        out.writeString(unhiddenContactInfoUrl);
        // This is a presence flag only. The reader skips it and restores the captcha from the
        // parcelable written below.
        out.writeInt(captcha != null ? 1 : 0);
        out.writeInt(isLoaded ? 1 : 0);
        out.writeString(categoryHref);

        out.writeSerializable(attributes);
        out.writeString(adGroupingInfo != null ? adGroupingInfo.getDateFormat() : null);
        out.writeInt(deleted ? 1 : 0);

        out.writeParcelable(adGroupingInfo, 0);
        out.writeInt(read ? 1 : 0);
        out.writeParcelable(captcha, 0);

        out.writeString(topCategoryHref);
        out.writeString(bestOfUrl);
        out.writeString(prohibitedUrl);
        out.writeString(sendNoteUrl);
        out.writeString(locationHref);
        out.writeString(userId);
    }

    /**
     * @param blob a byte array to create an object
     * @return a new {@link Ad} representing {@code blob} binary data
     */
    public static Ad fromBlob(byte[] blob) {
        // Null or empty input yields null instead of an empty ad.
        if (blob == null || blob.length == 0) return null;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // unmarshall leaves the position at the end of the data, so it is rewound before reading.
        parcel.setDataPosition(0);
        // Reading goes through AdCompat rather than CREATOR.
        Ad result = AdCompat.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    /**
     * Convenience operation to construct an object from a database row in relevant context
     * @param cursor a database {@link Cursor}
     * @return A new object from the current database {@link Cursor} record
     */
    public static Ad fromCursor(Cursor cursor) {
        Parcel parcel = parcelFromCursor(cursor);
        // Returns null when no parcel can be built from the row.
        if (parcel == null) return null;

        Ad result = AdCompat.createFromParcel(parcel);
        parcel.recycle();

        // The update timestamp and read flag come from their own columns, which are optional and
        // skipped when absent (index -1). The read column overrides any read flag stored in the
        // parcel.
        if (cursor != null) {
            int updateTimestampIndex = cursor.getColumnIndex("updated_timestamp");
            if (updateTimestampIndex >= 0) {
                result.setUpdateTimestamp(cursor.getLong(updateTimestampIndex));
            }

            int readIndex = cursor.getColumnIndex("read");
            if (readIndex >= 0) {
                result.setRead(cursor.getInt(readIndex) > 0);
            }
        }

        return result;
    }

    /**
     * {@inheritDoc}
     * Orders ads by their primary date, newest first
     * @param another an object to test
     * @return a test result
     */
    @Override
    public int compareTo(@NonNull Ad another) {
        // The arguments are swapped to sort newest first. An ad without a date or creation date
        // sorts after the dated ones.
        Date date = getPrimaryDate(false);
        Date anotherDate = another.getPrimaryDate(false);
        if (date == null || anotherDate == null) {
            return (date == null ? 1 : 0) - (anotherDate == null ? 1 : 0);
        }
        return anotherDate.compareTo(date);
    }

}
