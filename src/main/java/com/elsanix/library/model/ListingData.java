/*
 * Holds one listing as a plain data object whose fields Gson fills from JSON keys named in the
 * @SerializedName annotations, and which can also be copied through an Android Parcel. Equality
 * and hashing look only at the posting id, so two instances with the same id count as the same
 * listing even when every other field differs. writeToParcel flattens the fields in one fixed
 * sequence, and the Parcel constructor reads them back in exactly that sequence. Dates travel as
 * epoch milliseconds, with -1 standing for null, and booleans travel as 1 or 0 ints.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.Objects;

import java.util.ArrayList;
import java.util.Date;

/**
 * Declared final, so the getClass comparison in equals only ever matches other ListingData
 * instances and no subclass can change the field layout written to a Parcel.
 */
public final class ListingData extends BaseEntity {

    /**
     * Android uses this creator to rebuild instances, and arrays of them, when the object is read
     * back from a Parcel.
     */
    public static final Parcelable.Creator<ListingData> CREATOR = new Parcelable.Creator<ListingData>() {
        @Override
        public ListingData createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must consume values in the same order
            // writeToParcel produced them.
            return new ListingData(in);
        }

        @Override
        public ListingData[] newArray(int size) {
            // The returned array holds only nulls; Android fills the slots itself.
            return new ListingData[size];
        }
    };

    /**
     * Each annotation names the JSON key Gson reads for the field below it, so renaming a Java
     * field does not change the wire format, but changing the string does.
     */
    @SerializedName("posting_id")
    private String postingId;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("date")
    private Date date;
    @SerializedName("added")
    private Date added;
    @SerializedName("created")
    private Date created;
    @SerializedName("price")
    private String price;
    @SerializedName("place")
    private String place;
    @SerializedName("body")
    private String body;
    @SerializedName("descr")
    private String descr;
    @SerializedName("thumbnail_link")
    private String thumbnailLink;
    /**
     * Nested objects such as this one are written with writeParcelable, so their types must be
     * Parcelable for writeToParcel to succeed.
     */
    @SerializedName("mailto_info")
    private AdMailtoInfo mailtoInfo;
    @SerializedName("grouping_info")
    private AdGroupingInfo groupingInfo;
    @SerializedName("reply_url")
    private String replyURL;
    @SerializedName("send_note_url")
    private String sendNoteURL;
    @SerializedName("unhidden_contact_info_url")
    private String unhiddenContactInfoUrl;
    /**
     * Declared as ArrayList, not List, so the value can be passed straight to writeSerializable
     * and cast back after readSerializable.
     */
    @SerializedName("image_urls")
    private ArrayList<String> imageURLs;
    @SerializedName("is_expired")
    private boolean isExpired;
    @SerializedName("expired_msg")
    private String expiredMsg;
    @SerializedName("map_address")
    private String mapAddress;
    @SerializedName("notices")
    private String notices;
    @SerializedName("category_href")
    private String categoryHref;
    @SerializedName("location_href")
    private String locationHref;
    @SerializedName("attributes")
    private ArrayList<Attribute> attributes;
    @SerializedName("geo_cluster_info")
    private AdGeocodingInfo geoClusterInfo;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("top_cat_href")
    private String topCatHref;
    /**
     * These two flags record whether the reply details and the unhidden contact details have been
     * fetched; both default to false.
     */
    @SerializedName("is_reply_info_loaded")
    private boolean isReplyInfoLoaded;
    @SerializedName("is_unhidden_info_loaded")
    private boolean isUnhiddenInfoLoaded;

    /**
     * A textual date and its format string are stored next to the Date field, and all three are
     * carried independently through the Parcel.
     */
    @SerializedName("date_format")
    private String dateFormat;
    @SerializedName("date_string")
    private String dateString;
    @SerializedName("captcha")
    private Captcha captcha;

    @SerializedName("created_format")
    private String createdFormat;
    @SerializedName("created_string")
    private String createdString;
    @SerializedName("more_user_ads_url")
    private String moreUserAdsUrl;

    @SerializedName("best_of_url")
    private String bestOfUrl;
    @SerializedName("prohibited_url")
    private String prohibitedUrl;

    @SerializedName("pic_tag")
    private boolean picTag;
    @SerializedName("img_tag")
    private boolean imgTag;
    @SerializedName("map_tag")
    private boolean mapTag;

    /**
     * Leaves every reference field null and every boolean false until Gson or the setters fill
     * them.
     */
    public ListingData() {}

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        // A null argument or an object of any other class is never equal, which keeps equals
        // symmetric.
        if(obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final ListingData that = (ListingData) obj;

        // Only postingId is compared; two listings with a null id compare equal through this call.
        return Objects.equals(postingId, that.postingId);
    }

    public Date getAdded() {
        return added;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in what writeToParcel writes later.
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

    public Date getCreated() {
        return created;
    }

    public String getCreatedFormat() {
        return createdFormat;
    }

    public String getCreatedString() {
        return createdString;
    }

    public Date getDate() {
        return date;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateString() {
        return dateString;
    }

    public String getDescr() {
        return descr;
    }

    public String getExpiredMsg() {
        return expiredMsg;
    }

    public AdGeocodingInfo getGeoClusterInfo() {
        return geoClusterInfo;
    }

    public AdGroupingInfo getGroupingInfo() {
        return groupingInfo;
    }

    public ArrayList<String> getImageURLs() {
        return imageURLs;
    }

    public String getLink() {
        return link;
    }

    public String getLocationHref() {
        return locationHref;
    }

    public AdMailtoInfo getMailtoInfo() {
        return mailtoInfo;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public String getMoreUserAdsUrl() {
        return moreUserAdsUrl;
    }

    public String getNotices() {
        return notices;
    }

    public String getPlace() {
        return place;
    }

    public String getPostingId() {
        return postingId;
    }

    public String getPrice() {
        return price;
    }

    public String getProhibitedUrl() {
        return prohibitedUrl;
    }

    public String getReplyURL() {
        return replyURL;
    }

    public String getSendNoteURL() {
        return sendNoteURL;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public String getTitle() {
        return title;
    }

    public String getTopCatHref() {
        return topCatHref;
    }

    public String getUnhiddenContactInfoUrl() {
        return unhiddenContactInfoUrl;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal listings land in the same
        // hash bucket.
        return Objects.hash(postingId);
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isImgTag() {
        return imgTag;
    }

    public boolean isMapTag() {
        return mapTag;
    }

    public boolean isPicTag() {
        return picTag;
    }

    public boolean isReplyInfoLoaded() {
        return isReplyInfoLoaded;
    }

    public boolean isUnhiddenInfoLoaded() {
        return isUnhiddenInfoLoaded;
    }

    public void setAdded(Date added) {
        this.added = added;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list are seen
     * here.
     */
    public void setAttributes(ArrayList<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setBestOfUrl(String bestOfUrl) {
        this.bestOfUrl = bestOfUrl;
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

    public void setDescr(String descr) {
        this.descr = descr;
    }

    /**
     * The setter is named setExpired while the field is isExpired, so any reflection-based tooling
     * keyed on bean names sees the property as expired.
     */
    public void setExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public void setExpiredMsg(String expiredMsg) {
        this.expiredMsg = expiredMsg;
    }

    public void setGeoClusterInfo(AdGeocodingInfo geoClusterInfo) {
        this.geoClusterInfo = geoClusterInfo;
    }

    public void setGroupingInfo(AdGroupingInfo groupingInfo) {
        this.groupingInfo = groupingInfo;
    }

    public void setImageURLs(ArrayList<String> imageURLs) {
        this.imageURLs = imageURLs;
    }

    public void setImgTag(boolean imgTag) {
        this.imgTag = imgTag;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocationHref(String locationHref) {
        this.locationHref = locationHref;
    }

    public void setMailtoInfo(AdMailtoInfo mailtoInfo) {
        this.mailtoInfo = mailtoInfo;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public void setMapTag(boolean mapTag) {
        this.mapTag = mapTag;
    }

    public void setMoreUserAdsUrl(String moreUserAdsUrl) {
        this.moreUserAdsUrl = moreUserAdsUrl;
    }

    public void setNotices(String notices) {
        this.notices = notices;
    }

    public void setPicTag(boolean picTag) {
        this.picTag = picTag;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPostingId(String postingId) {
        this.postingId = postingId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProhibitedUrl(String prohibitedUrl) {
        this.prohibitedUrl = prohibitedUrl;
    }

    public void setReplyInfoLoaded(boolean replyInfoLoaded) {
        isReplyInfoLoaded = replyInfoLoaded;
    }

    public void setReplyURL(String replyURL) {
        this.replyURL = replyURL;
    }

    public void setSendNoteURL(String sendNoteURL) {
        this.sendNoteURL = sendNoteURL;
    }

    public void setThumbnailLink(String thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopCatHref(String topCatHref) {
        this.topCatHref = topCatHref;
    }

    public void setUnhiddenContactInfoUrl(String unhiddenContactInfoUrl) {
        this.unhiddenContactInfoUrl = unhiddenContactInfoUrl;
    }

    public void setUnhiddenInfoLoaded(boolean unhiddenInfoLoaded) {
        isUnhiddenInfoLoaded = unhiddenInfoLoaded;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postingId);
        dest.writeString(title);
        dest.writeString(link);
        Date date = getDate();
        // A null date is encoded as -1; for example a date of 1000 ms after the epoch is written
        // as 1000, while null is written as -1.
        dest.writeLong(date != null ? date.getTime() : -1L);
        date = getAdded();
        dest.writeLong(date != null ? date.getTime() : -1L);
        date = getCreated();
        dest.writeLong(date != null ? date.getTime() : -1L);
        dest.writeString(price);
        dest.writeString(place);
        dest.writeString(body);
        dest.writeString(descr);
        dest.writeString(thumbnailLink);
        // Flags 0 writes the nested object with no special write-return behaviour; a null value is
        // still written and read back as null.
        dest.writeParcelable(mailtoInfo, 0);
        dest.writeParcelable(groupingInfo, 0);
        dest.writeString(replyURL);
        dest.writeString(sendNoteURL);
        dest.writeString(unhiddenContactInfoUrl);
        // Serializes the whole list; each element must be Serializable, or the write throws.
        dest.writeSerializable(imageURLs);
        // Booleans are stored as ints, 1 for true and 0 for false, because the reader below turns
        // any non-zero value back into true.
        dest.writeInt(isExpired() ? 1 : 0);
        dest.writeString(expiredMsg);
        dest.writeString(mapAddress);
        dest.writeString(notices);
        dest.writeString(categoryHref);
        dest.writeString(locationHref);
        // Like imageURLs, the attributes list goes through Java serialization, so each Attribute
        // element must be Serializable.
        dest.writeSerializable(attributes);
        dest.writeParcelable(geoClusterInfo, 0);
        dest.writeString(userId);
        dest.writeString(topCatHref);
        dest.writeInt(isReplyInfoLoaded() ? 1 : 0);
        dest.writeInt(isUnhiddenInfoLoaded() ? 1 : 0);
        dest.writeString(dateFormat);
        dest.writeString(dateString);
        dest.writeParcelable(captcha, 0);
        dest.writeString(createdFormat);
        dest.writeString(createdString);
        dest.writeString(moreUserAdsUrl);
        dest.writeString(bestOfUrl);
        dest.writeString(prohibitedUrl);
        dest.writeInt(isPicTag() ? 1 : 0);
        dest.writeInt(isImgTag() ? 1 : 0);
        dest.writeInt(isMapTag() ? 1 : 0);
    }

    /**
     * Reads values strictly in writeToParcel's order; it is public so that CREATOR can call it.
     */
    public ListingData(Parcel in) {
        postingId = in.readString();
        title = in.readString();
        link = in.readString();
        // One long variable is reused for the three dates; -1 turns back into null, and any other
        // value becomes a Date with that many milliseconds.
        long time = in.readLong();
        date = time != -1L ? new Date(time) : null;
        time = in.readLong();
        added = time != -1L ? new Date(time) : null;
        time = in.readLong();
        created = time != -1L ? new Date(time) : null;
        price = in.readString();
        place = in.readString();
        body = in.readString();
        descr = in.readString();
        thumbnailLink = in.readString();
        // This class's loader is passed so that the app's own Parcelable types can be found while
        // unmarshalling the nested objects.
        mailtoInfo = in.readParcelable(ListingData.class.getClassLoader());
        groupingInfo = in.readParcelable(ListingData.class.getClassLoader());
        replyURL = in.readString();
        sendNoteURL = in.readString();
        unhiddenContactInfoUrl = in.readString();
        // The cast is unchecked; it holds only because writeToParcel put an ArrayList of strings
        // in this slot.
        imageURLs = (ArrayList<String>) in.readSerializable();
        // Any non-zero int is read as true, matching the 1 or 0 written for each boolean.
        isExpired = in.readInt() != 0;
        expiredMsg = in.readString();
        mapAddress = in.readString();
        notices = in.readString();
        categoryHref = in.readString();
        locationHref = in.readString();
        // The same unchecked cast applies here; this slot must hold the attributes list written by
        // writeToParcel.
        attributes = (ArrayList<Attribute>) in.readSerializable();
        geoClusterInfo = in.readParcelable(ListingData.class.getClassLoader());
        userId = in.readString();
        topCatHref = in.readString();
        isReplyInfoLoaded = in.readInt() != 0;
        isUnhiddenInfoLoaded = in.readInt() != 0;
        dateFormat = in.readString();
        dateString = in.readString();
        // The captcha is read with the same class loader as the other nested Parcelable objects.
        captcha = in.readParcelable(ListingData.class.getClassLoader());
        createdFormat = in.readString();
        createdString = in.readString();
        moreUserAdsUrl = in.readString();
        bestOfUrl = in.readString();
        prohibitedUrl = in.readString();
        // These three tag flags are the last values in the format; a new field appended after them
        // must also be appended at the end of writeToParcel.
        picTag = in.readInt() != 0;
        imgTag = in.readInt() != 0;
        mapTag = in.readInt() != 0;
    }
}
