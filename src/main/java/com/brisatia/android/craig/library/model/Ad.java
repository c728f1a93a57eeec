/*
 * Models one classified posting that Gson fills from JSON, that is stored as a Parcel byte blob or
 * a database cursor row, and that can absorb other fetched copies of the same posting. The Parcel
 * layout written by writeToParcel is the storage format: fromBlob, fromCursor and copy all rebuild
 * an Ad through CREATOR and the Parcel constructor, so write order and read order must match.
 * merge folds a second Ad into this one field by field through calcValue. Date fields are parsed
 * lazily from string and format pairs and cached.
 */
package com.brisatia.android.craig.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;
import com.velvetro.utils.common.helpers.string.WordCapitalize;

import java.util.ArrayList;
import java.util.Date;

/**
 * Equality and hashing use only link, so two Ad objects with the same link are equal even if every
 * other field differs, and two ads with a null link are equal to each other.
 */
public final class Ad extends BaseEntity {

    // Строчные данные
    @SerializedName("posting_id")
    private String postingId;
    private String title;
    private String place;
    private String price;
    private String link;
    @SerializedName("reply_url")
    private String replyURL;
    @SerializedName("thumbnail_link")
    private String previewURL;

    // Числовые данные
    private long updateTimestamp;
    private boolean isLoaded;
    /**
     * Written to and read from the Parcel, and overridden by the cursor's read column in
     * fromCursor.
     */
    private boolean read;

    // Boolean
    private boolean personals;

    // Даты
    private Date date;
    /**
     * Cache for getCreated that is never parceled, so after a round trip it is rebuilt from
     * createdString and createdFormat.
     */
    private Date created;
    @SerializedName("created_format")
    private String createdFormat;
    @SerializedName("created_string")
    private String createdString;
    @SerializedName("date_format")
    private String dateFormat;
    @SerializedName("date_string")
    private String dateString;
    @SerializedName("unhidden_contact_info_url")
    private String unhiddenContactInfoUrl;
    @SerializedName(value = "descr")
    private String desc;

    // Изображения
    @SerializedName(value = "image_urls")
    private ArrayList<String> imageURLs;
    /**
     * When null, getThumbsURLs and writeToParcel fall back to imageURLs.
     */
    private ArrayList<String> thumbsURLs;

    // Сложные данные
    @SerializedName("grouping_info")
    private AdGroupingInfo adGroupingInfo;
    @SerializedName("category_href")
    private String categoryHref;
    @SerializedName("attributes")
    private ArrayList<Attribute> attributes;
    private String body;
    @SerializedName("is_expired")
    private boolean deleted;
    @SerializedName("geo_cluster_info")
    private AdGeocodingInfo adGeocodingInfo;
    /**
     * Created on demand by the setReply methods through getReplyInfoAccessor.
     */
    private AdReplyInfo adReplyInfo;

    // Captcha
    @SerializedName("captcha")
    private Captcha captcha;

    // Коструктор
    public Ad() {
    }

    // Выбор значения при слиянии: новое, если объект новее, иначе более полное
    private <T> T calcValue(T lastValue, T thisValue, boolean isCurrentObjectNewer) {

        // When the incoming object is newer its value wins outright, even if it is null and clears
        // a set field.
        if (isCurrentObjectNewer) {
            return thisValue;
        } else {

            // Keeps the existing value unless it is null, or both values are strings and the
            // incoming one is strictly longer. For example, existing "Blue sofa" (9 chars) against
            // incoming "Blue sofa, like new" (19) yields the incoming text; an incoming null is
            // not a String, so a non-null existing value stays. Boxed booleans are never null, so
            // an existing boolean always stays on this path.
            boolean isLastSet = (lastValue != null) && (!(lastValue instanceof String) || !(thisValue instanceof String) || (((String) thisValue).length() <= ((String) lastValue).length()));
            if (!isLastSet) {
                return thisValue;
            }
        }
        return lastValue;
    }

    public static Ad fromBlob(byte[] buff) {
        // Null or empty input yields null instead of an empty Ad.
        if (buff == null || buff.length == 0) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(buff, 0, buff.length);
        // Rewound to 0 so the constructor starts reading at the first field.
        parcel.setDataPosition(0);

        Ad ad = Ad.CREATOR.createFromParcel(parcel);
        // The Parcel goes back to the pool only after the Ad has read everything from it.
        parcel.recycle();

        return ad;
    }

    public static Ad fromCursor(Cursor cursor) {
        Ad ad = null;
        Parcel parcel = parcelFromCursor(cursor);
        // A null parcel makes the method return null without looking at the cursor columns.
        if (parcel != null) {
            ad = Ad.CREATOR.createFromParcel(parcel);
            parcel.recycle();

            if (cursor != null) {
                // getColumnIndex returns -1 for a missing column, so a cursor without these
                // columns leaves the fields as the blob built them, with updateTimestamp at 0.
                int col = cursor.getColumnIndex("updated_timestamp");
                if (col >= 0) {
                    ad.setUpdateTimestamp(cursor.getLong(col));
                }
                col = cursor.getColumnIndex("read");
                if (col >= 0) {
                    // Any positive stored value counts as read; 0 or a negative value means
                    // unread.
                    boolean isRead = cursor.getInt(col) > 0;
                    ad.setRead(isRead);
                }
            }
        }
        return ad;
    }

    private AdReplyInfo getReplyInfoAccessor() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        // Returns the existing object or a fresh, unattached one; the setReply methods store it
        // back, so the first setter call creates adReplyInfo.
        return (adReplyInfo != null)
                ? adReplyInfo
                : new AdReplyInfo();
    }


    // Геттеры PT1
    public AdGeocodingInfo getAdGeocodingInfo() {
        return adGeocodingInfo;
    }

    public AdGroupingInfo getAdGroupingInfo() {
        return adGroupingInfo;
    }

    public AdReplyInfo getAdReplyInfo() {
        return adReplyInfo;
    }

    public ArrayList<Attribute> getAttributes() {
        return attributes;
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

    // Геттеры PT2
    public Date getCreated() {
        // Parsed once and cached; if either the string or the format is empty the field stays null
        // and parsing is tried again on every call.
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

    public Date getDate() {
        // Same lazy parse and cache as getCreated, using dateString and dateFormat.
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

    // Геттеры PT3
    public double getLatitude() {
        AdGeocodingInfo geocodingInfo = getAdGeocodingInfo();
        // Returns 0 when no geocoding info is set, the same value AdGeocodingInfo treats as
        // missing.
        return (geocodingInfo != null)
                ? geocodingInfo.getLatitude()
                : 0;
    }

    public String getLink() {
        return link;
    }

    public double getLongitude() {
        AdGeocodingInfo adGeocodingInfo = getAdGeocodingInfo();
        return (adGeocodingInfo != null)
                ? adGeocodingInfo.getLongitude()
                : 0;
    }

    public String getPlace() {
        return place;
    }

    // Геттеры PT4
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
     * Falls back in order: posting date, then creation date, then, only when useGroupingInfo is
     * true, the grouping info's date if that object reports itself valid. For example, with no
     * date strings and a valid grouping info, false gives null and true gives the grouping date.
     */
    public Date getPrimaryDate(boolean useGroupingInfo) {
        Date primaryDate = getDate();
        if (primaryDate == null) {
            primaryDate = getCreated();
        }
        if (useGroupingInfo && primaryDate == null) {
            AdGroupingInfo groupingInfo = getAdGroupingInfo();
            if (groupingInfo != null && groupingInfo.isValid()) {
                primaryDate = groupingInfo.getDate();
            }
        }
        return primaryDate;
    }

    /**
     * Each getReply method returns null when no reply info exists instead of creating one, unlike
     * the setters.
     */
    public String getReplyBody() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return (adReplyInfo == null)
                ? null
                : adReplyInfo.getBody();
    }

    public String getReplyContactName() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return (adReplyInfo == null)
                ? null
                : adReplyInfo.getContactName();
    }

    public String getReplyMail() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return (adReplyInfo == null)
                ? null
                : adReplyInfo.getEmail();
    }

    public String getReplyPhone() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return (adReplyInfo == null)
                ? null
                : adReplyInfo.getPhone();
    }

    public String getReplyPreferredContactMethod() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return (adReplyInfo == null)
                ? null
                : adReplyInfo.getPreferredContactMethod();
    }

    public String getReplySubject() {
        AdReplyInfo adReplyInfo = getAdReplyInfo();
        return (adReplyInfo == null)
                ? null
                : adReplyInfo.getSubject();
    }

    public String getReplyURL() {
        return replyURL;
    }

    public ArrayList<String> getThumbsURLs() {
        // Falls back to imageURLs when no separate thumbnails were set, so the result is null only
        // when both lists are null.
        ArrayList<String> thumsUrls = thumbsURLs;
        if (thumsUrls == null) {
            thumsUrls = getImageURLs();
        }
        return thumsUrls;
    }

    public String getTitle() {
        return title;
    }

    public String getUnhiddenContactInfoUrl() {
        return unhiddenContactInfoUrl;
    }

    // Геттеры PT5
    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    // Проверки
    public boolean hasCaptcha() {
        return captcha != null;
    }

    public boolean hasCoordinates() {
        AdGeocodingInfo adGeocodingInfo = getAdGeocodingInfo();
        return (adGeocodingInfo != null)
                ? adGeocodingInfo.hasCoordinates()
                : false;
    }

    public boolean hasDesc() {
        return !TextUtils.isEmpty(desc);
    }

    public boolean hasImageURLs() {
        return imageURLs != null;
    }

    /**
     * Returns the same personals flag as isPersonals.
     */
    public boolean hasPersonalsPhotos() {
        return personals;
    }

    public boolean hasPreview() {
        return !TextUtils.isEmpty(previewURL);
    }

    public boolean hasThumbURLs() {
        // Agrees with getThumbsURLs: true whenever that getter would return a non-null list.
        return thumbsURLs != null || hasImageURLs();
    }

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

    // Вспомогательные методы
    public Ad merge(Ad ad) {
        // A null argument leaves this object unchanged.
        if (ad == null) {
            return this;
        }

        // An expired incoming copy only marks this one deleted; none of its other fields are
        // merged.
        if (ad.isDeleted()) {
            this.deleted = true;
            return this;
        }

        Date currentDate = getDate();
        Date thisDate = ad.getDate();
        Date currentDateCreated = getCreated();
        Date thisDateCreated = ad.getCreated();
        // The incoming copy counts as newer if its posting date or its creation date is later than
        // this one's; a missing date on either side makes that half false, so with no dates at all
        // the fuller-value rule of calcValue decides every field.
        boolean isCurrentNewer = ((currentDate != null) && (thisDate != null) && (thisDate.getTime() > currentDate.getTime())) || ((currentDateCreated != null) && (thisDateCreated != null) && (thisDateCreated.getTime() > currentDateCreated.getTime()));

        // When the incoming copy carries a captcha, desc and body below keep their current values.
        boolean freezeContentOnly = (ad != null) && ad.hasCaptcha();

        postingId = calcValue(postingId, ad.getPostingId(), isCurrentNewer);
        title = calcValue(title, ad.getTitle(), isCurrentNewer);
        replyURL = calcValue(replyURL, ad.getReplyURL(), isCurrentNewer);
        // Assigned directly rather than through setPlace, so the capitalizing is repeated here.
        place = WordCapitalize.capitalizeEveryWord(calcValue(place, ad.getPlace(), isCurrentNewer));
        AdReplyInfo thisReplyInfo = ad.getAdReplyInfo();
        // Incoming reply info is used only when it is present and captcha-free; otherwise the
        // current reply info stays even if the incoming copy is newer.
        if (thisReplyInfo != null && !thisReplyInfo.hasCaptcha()) {
            adReplyInfo = calcValue(adReplyInfo, thisReplyInfo, isCurrentNewer);
        }
        price = calcValue(price, ad.getPrice(), isCurrentNewer);
        // getDate is called on both sides so a date still held only as strings is parsed before
        // comparing; the result goes into the date cache.
        date = calcValue(getDate(), ad.getDate(), isCurrentNewer);
        adGroupingInfo = calcValue(adGroupingInfo, ad.getAdGroupingInfo(), isCurrentNewer);

        if (!freezeContentOnly) {
            desc = calcValue(desc, ad.getDesc(), isCurrentNewer);
            body = calcValue(body, ad.getBody(), isCurrentNewer);
        }

        // imageURLs is merged first and then seeds an empty thumbsURLs, so the thumbnail merge
        // below compares against the image list rather than null.
        ArrayList<String> imgUrls = calcValue(imageURLs, ad.getImageURLs(), isCurrentNewer);
        imageURLs = imgUrls;
        if (thumbsURLs == null) {
            thumbsURLs = imgUrls;
        }

        // ad.getThumbsURLs falls back to the incoming imageURLs, so an incoming copy with only
        // images still supplies thumbnails.
        thumbsURLs = calcValue(thumbsURLs, ad.getThumbsURLs(), isCurrentNewer);
        previewURL = calcValue(previewURL, ad.getPreviewURL(), isCurrentNewer);
        adGeocodingInfo = calcValue(adGeocodingInfo, ad.getAdGeocodingInfo(), isCurrentNewer);
        // Booleans go through calcValue boxed, so they change only when the incoming copy is
        // newer.
        personals = calcValue(personals, ad.isPersonals(), isCurrentNewer);
        createdFormat = calcValue(createdFormat, ad.getCreatedFormat(), isCurrentNewer);
        createdString = calcValue(createdString, ad.getCreatedString(), isCurrentNewer);
        dateFormat = calcValue(dateFormat, ad.getDateFormat(), isCurrentNewer);
        dateString = calcValue(dateString, ad.getDateString(), isCurrentNewer);
        unhiddenContactInfoUrl = calcValue(unhiddenContactInfoUrl, ad.getUnhiddenContactInfoUrl(), isCurrentNewer);
        captcha = calcValue(captcha, ad.getCaptcha(), isCurrentNewer);
        isLoaded = calcValue(isLoaded, ad.isLoaded(), isCurrentNewer);
        categoryHref = calcValue(categoryHref, ad.getCategoryHref(), isCurrentNewer);
        attributes = calcValue(attributes, ad.getAttributes(), isCurrentNewer);

        // link, read, updateTimestamp and created are never touched by merge; the method returns
        // this same object, not a new one.
        return this;
    }

    // Parcelable
    public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
        // Delegates to the Parcel constructor, which must read fields in writeToParcel's order.
        public Ad createFromParcel(Parcel in) {
            return new Ad(in);
        }

        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };

    public Ad copy() {
        // Copies by a round trip through the Parcel bytes, so only fields that writeToParcel
        // writes survive: updateTimestamp resets to 0 and created is parsed again on demand.
        return Ad.fromBlob(marshall());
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

    public void setPersonals(boolean personals) {
        this.personals = personals;
    }

    public void setPlace(String place) {
        // Title and place are capitalized on every set and in the Parcel constructor, but not when
        // Gson fills the fields directly.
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

    public void setReplyBody(String body) {
        // The first reply setter on an Ad without reply info creates and attaches a new one.
        AdReplyInfo adReplyInfo = getReplyInfoAccessor();
        adReplyInfo.setBody(body);
        setAdReplyInfo(adReplyInfo);
    }

    public void setReplyContactName(String contactName) {
        AdReplyInfo adReplyInfo = getReplyInfoAccessor();
        adReplyInfo.setContactName(contactName);
        setAdReplyInfo(adReplyInfo);
    }

    public void setReplyMail(String mail) {
        AdReplyInfo adReplyInfo = getReplyInfoAccessor();
        adReplyInfo.setEmail(mail);
        setAdReplyInfo(adReplyInfo);
    }

    public void setReplyPhone(String phone) {
        AdReplyInfo adReplyInfo = getReplyInfoAccessor();
        adReplyInfo.setPhone(phone);
        setAdReplyInfo(adReplyInfo);
    }

    public void setReplyPreferredContactMethod(String preferredContactMethod) {
        AdReplyInfo adReplyInfo = getReplyInfoAccessor();
        adReplyInfo.setPreferredContactMethod(preferredContactMethod);
        setAdReplyInfo(adReplyInfo);
    }

    public void setReplySubject(String subject) {
        AdReplyInfo adReplyInfo = getReplyInfoAccessor();
        adReplyInfo.setSubject(subject);
        setAdReplyInfo(adReplyInfo);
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

    public void setUnhiddenContactInfoUrl(String unhiddenContactInfoUrl) {
        this.unhiddenContactInfoUrl = unhiddenContactInfoUrl;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order of these writes is the storage format: the Parcel constructor reads them back
        // in exactly this sequence, so adding or moving a field needs the same change there and
        // changes how blobs already stored are read.
        dest.writeString(postingId);
        dest.writeString(body);
        dest.writeString(title);
        dest.writeString(replyURL);
        dest.writeString(place);

        // Reply info is flattened to six strings, null when absent, and rebuilt as a new object on
        // read.
        dest.writeString((adReplyInfo == null) ? null : adReplyInfo.getPhone());
        dest.writeString((adReplyInfo == null) ? null : adReplyInfo.getPreferredContactMethod());
        dest.writeString((adReplyInfo == null) ? null : adReplyInfo.getContactName());
        dest.writeString((adReplyInfo == null) ? null : adReplyInfo.getEmail());
        dest.writeString((adReplyInfo == null) ? null : adReplyInfo.getSubject());
        dest.writeString((adReplyInfo == null) ? null : adReplyInfo.getBody());

        dest.writeString(price);
        // Uses getDate so a date held only as strings is parsed before writing; null is stored as
        // -1.
        dest.writeLong((getDate() == null) ? -1 : getDate().getTime());
        dest.writeString(adGroupingInfo == null ? null : adGroupingInfo.getDateString());
        dest.writeString(link);
        dest.writeString(desc);
        dest.writeSerializable(imageURLs);
        // The thumbnail list falls back to imageURLs, so after a round trip thumbsURLs is non-null
        // whenever imageURLs was.
        dest.writeSerializable(thumbsURLs == null ? imageURLs : thumbsURLs);
        dest.writeString(previewURL);
        // Coordinates are narrowed to float, so a round trip keeps only float precision although
        // AdGeocodingInfo stores doubles; 0 stands for no geocoding info.
        dest.writeFloat((float) (adGeocodingInfo == null ? 0 : adGeocodingInfo.getLongitude()));
        dest.writeFloat((float) (adGeocodingInfo == null ? 0 : adGeocodingInfo.getLatitude()));
        dest.writeInt(personals ? 1 : 0);
        dest.writeString(createdFormat);
        dest.writeString(createdString);
        dest.writeString(dateFormat);
        dest.writeString(dateString);
        dest.writeString(unhiddenContactInfoUrl);
        // Only a presence flag; the captcha itself is written as a Parcelable at the end.
        dest.writeInt((captcha != null) ? 1 : 0);
        dest.writeInt((isLoaded) ? 1 : 0);
        dest.writeString(categoryHref);
        dest.writeSerializable(attributes);
        dest.writeString(adGroupingInfo == null ? null : adGroupingInfo.getDateFormat());
        dest.writeInt(deleted ? 1 : 0);

        // Grouping info is written again as a whole Parcelable, after its date string and format
        // were written separately above.
        dest.writeParcelable(adGroupingInfo, 0);

        dest.writeInt((read) ? 1 : 0);

        dest.writeParcelable(captcha, 0);
    }

    public Ad(Parcel in) {

        postingId = in.readString();
        body = in.readString();
        title = WordCapitalize.capitalizeEveryWord(in.readString());
        replyURL = in.readString();
        place = WordCapitalize.capitalizeEveryWord(in.readString());
        // Rebuilt from the six strings and kept only when its isValid returns true; otherwise
        // adReplyInfo reads back as null.
        AdReplyInfo adReplyInfo = new AdReplyInfo();
        adReplyInfo.setPhone(in.readString());
        adReplyInfo.setPreferredContactMethod(in.readString());
        adReplyInfo.setContactName(in.readString());
        adReplyInfo.setEmail(in.readString());
        adReplyInfo.setSubject(in.readString());
        adReplyInfo.setBody(in.readString());
        this.adReplyInfo = adReplyInfo.isValid() ? adReplyInfo : null;

        price = in.readString();
        long time = in.readLong();
        // -1 restores a null date.
        date = time == -1 ? null : new Date(time);
        AdGroupingInfo adGroupingInfo = new AdGroupingInfo();
        adGroupingInfo.setDateString(in.readString());
        link = in.readString();
        desc = in.readString();
        imageURLs = (ArrayList<String>) in.readSerializable();
        thumbsURLs = (ArrayList<String>) in.readSerializable();
        previewURL = in.readString();
        AdGeocodingInfo adGeocodingInfo = new AdGeocodingInfo();
        adGeocodingInfo.setLongitude(in.readFloat());
        adGeocodingInfo.setLatitude(in.readFloat());
        // Kept only if both coordinates are nonzero, so an Ad written without geocoding info (0,
        // 0) reads back with null.
        this.adGeocodingInfo = adGeocodingInfo.isValid() ? adGeocodingInfo : null;
        personals = (in.readInt() != 0);
        createdFormat = in.readString();
        createdString = in.readString();
        dateFormat = in.readString();
        dateString = in.readString();
        unhiddenContactInfoUrl = in.readString();
        // Captcha presence flag, read only to move past it; captcha itself is restored from the
        // Parcelable at the end.
        in.readInt();
        isLoaded = (in.readInt() != 0);
        categoryHref = in.readString();
        attributes = (ArrayList<Attribute>) in.readSerializable();
        adGroupingInfo.setDateFormat(in.readString());
        this.adGroupingInfo = adGroupingInfo.isValid() ? adGroupingInfo : null;
        deleted = (in.readInt() != 0);

        // Replaces the grouping info built from the date string and format above with the full
        // Parcelable written near the end of writeToParcel.
        this.adGroupingInfo = in.readParcelable(Ad.class.getClassLoader());

        // Unlike the other flags read here, only exactly 1 counts as true.
        read = (in.readInt() == 1);

        captcha = in.readParcelable(Ad.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Ad ad = (Ad) o;

        // True when both links are null or both are equal strings.
        return !(link != null ? !link.equals(ad.link) : ad.link != null);

    }

    @Override
    public int hashCode() {
        // 0 for a null link, in line with equals treating null links as equal.
        return link != null ? link.hashCode() : 0;
    }

}
