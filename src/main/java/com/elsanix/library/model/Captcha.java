/*
 * Holds a captcha's type, referer URL and raw HTML, and round-trips them through a Parcel. Copies
 * are made by marshalling to bytes and rebuilding through CREATOR.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Captcha extends BaseEntity {

    @SerializedName("type")
    private String type;
    @SerializedName("referer_url")
    private String refererUrl;

    /**
     * This is the only field with a setter; type and refererUrl come from Gson or a Parcel.
     */
    private String rawHtml;

    public Captcha() {
    }

    public static Captcha fromBlob(byte[] blob) {
        // Null or empty bytes give a new empty Captcha, never null.
        if (blob != null && blob.length != 0) {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(blob, 0, blob.length);
            // unmarshall leaves the position at the end of the data, so without this rewind the
            // reads would start past the written strings.
            parcel.setDataPosition(0);
            Captcha r = CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return r;
        } else {
            return new Captcha();
        }
    }

    public String getRawHtml() {
        return rawHtml;
    }

    public String getRefererUrl() {
        return refererUrl;
    }

    public String getType() {
        return type;
    }

    public void setRawHtml(String rawHtml) {
        this.rawHtml = rawHtml;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(refererUrl);
        out.writeString(rawHtml);
    }

    public static final Parcelable.Creator<Captcha> CREATOR = new Parcelable.Creator<Captcha>() {
        @Override
        public Captcha createFromParcel(Parcel in) {
            return new Captcha(in);
        }

        @Override
        public Captcha[] newArray(int size) {
            return new Captcha[size];
        }
    };

    public Captcha(Parcel in) {
        type = in.readString();
        refererUrl = in.readString();
        rawHtml = in.readString();
    }

    @Override
    public Captcha clone() {
        // The clone therefore copies exactly the three parcelled fields.
        return Captcha.fromBlob(marshall());
    }
}
