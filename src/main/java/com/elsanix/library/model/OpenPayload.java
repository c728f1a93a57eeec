/*
 * Holds navigation details (href, page name, a Link, a Search and an Ad), stamped with its
 * creation time, and moves them through Parcels. Link, Search and Ad travel as byte blobs from
 * their marshall methods and are rebuilt by their fromBlob factories. merge overlays non-empty
 * values from another payload onto this one and returns this instance.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Mergeable;

public class OpenPayload extends BaseEntity implements Mergeable<OpenPayload> {

    public OpenPayload() {
    }

    /**
     * Set whenever an object is constructed, including by the Parcel constructor, because it is
     * never written to the Parcel. A rebuilt copy therefore carries a new time and matches its
     * source in equals only if both were made in the same millisecond.
     */
    private final long timestamp = System.currentTimeMillis();

    private String href;

    private String pageName;

    private Link link;

    private Search search;

    private Ad ad;

    /**
     * Equality covers timestamp, href, link, pageName and search, and ad is not compared. hashCode
     * uses the same five fields, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OpenPayload that = (OpenPayload) o;

        if (timestamp != that.timestamp) return false;
        if (href != null ? !href.equals(that.href) : that.href != null)
            return false;
        if (link != null ? !link.equals(that.link) : that.link != null)
            return false;
        if (pageName != null ? !pageName.equals(that.pageName) : that.pageName != null)
            return false;
        return !(search != null ? !search.equals(that.search) : that.search != null);

    }

    @Override
    public int hashCode() {
        int result = href != null ? href.hashCode() : 0;
        result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (search != null ? search.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public Ad getAd() {
        return ad;
    }

    public String getHref() {
        return href;
    }

    public Link getLink() {
        return link;
    }

    public String getPageName() {
        return pageName;
    }

    public Search getSearch() {
        return search;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    @Override
    public String toString() {
        return "page: " + getPageName() + ", href: " + getHref() + ", search: " + getSearch() + ", link: " + getLink();
    }

    public static final Parcelable.Creator<OpenPayload> CREATOR = new Parcelable.Creator<OpenPayload>() {
        @Override
        public OpenPayload createFromParcel(Parcel source) {
            return new OpenPayload(source);
        }

        @Override
        public OpenPayload[] newArray(int size) {
            return new OpenPayload[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.href);
        dest.writeString(this.pageName);
        // Each nested object is written as a byte array, or null when absent. The Parcel
        // constructor reads them back in the order link, search, ad and hands each to its
        // fromBlob.
        dest.writeByteArray(this.link != null ? this.link.marshall() : null);
        dest.writeByteArray(this.search != null ? this.search.marshall() : null);
        dest.writeByteArray(this.ad != null ? this.ad.marshall() : null);
    }

    @Override
    public OpenPayload merge(OpenPayload payload) {
        // Null or empty href and pageName in the incoming payload are skipped, as are null link
        // and search, so existing values survive. Ad and timestamp are never taken from the other
        // payload, and a null argument throws NullPointerException.
        if (!TextUtils.isEmpty(payload.getHref())) {
            setHref(payload.getHref());
        }
        if (!TextUtils.isEmpty(payload.getPageName())) {
            setPageName(payload.getPageName());
        }
        if (payload.getLink() != null) {
            setLink(payload.getLink());
        }
        if (payload.getSearch() != null) {
            setSearch(payload.getSearch());
        }
        return this;
    }

    /**
     * Reads the two strings, then the three blobs, in the exact order writeToParcel wrote them.
     */
    public OpenPayload(Parcel in) {
        this.href = in.readString();
        this.pageName = in.readString();
        this.link = Link.fromBlob(in.createByteArray());
        this.search = Search.fromBlob(in.createByteArray());
        this.ad = Ad.fromBlob(in.createByteArray());
    }
}
