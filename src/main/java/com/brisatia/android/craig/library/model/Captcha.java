/*
 * Holds captcha details from JSON: a URL, a site key and the name of the form field for the token.
 * The object is parcelable and also stored as bytes. fromBlob rebuilds a Captcha from the bytes
 * produced by BaseEntity.marshall, and clone uses that round trip to make an independent copy.
 * Fields are parceled in the order url, site key, form field name.
 */
package com.brisatia.android.craig.library.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public final class Captcha extends BaseEntity {

    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "site")
    private String dataSiteKey;

    @SerializedName(value = "token_key")
    private String formFieldName;

    public Captcha() {
    }

    public static Captcha fromBlob(byte[] blob) {
        // A null or empty blob gives a new Captcha with all fields null instead of failing.
        if (blob != null && blob.length != 0) {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(blob, 0, blob.length);
            // unmarshall leaves the read position at the end of the data, so it must be reset
            // before reading.
            parcel.setDataPosition(0);

            Captcha captcha = Captcha.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return captcha;
        }
        return new Captcha();
    }

    public String getDataSiteKey() {
        return dataSiteKey;
    }

    public String getFormFieldName() {
        return formFieldName;
    }

    public String getUrl() {
        return url;
    }

    public void setDataSiteKey(String dataSiteKey) {
        this.dataSiteKey = dataSiteKey;
    }

    public void setFormFieldName(String formFieldName) {
        this.formFieldName = formFieldName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeString(this.dataSiteKey);
        parcel.writeString(this.formFieldName);
    }

    public static final Creator<Captcha> CREATOR = new Creator<Captcha>() {
        @Override
        public Captcha createFromParcel(Parcel parcel) {
            return new Captcha(parcel);
        }

        @Override
        public Captcha[] newArray(int size) {
            return new Captcha[size];
        }
    };

    public Captcha(Parcel parcel) {
        this.url = parcel.readString();
        this.dataSiteKey = parcel.readString();
        this.formFieldName = parcel.readString();
    }

    @Override
    public Captcha clone() {
        // This copy goes through marshall and fromBlob rather than super.clone, so Cloneable is
        // not needed and all three strings are carried over.
        return Captcha.fromBlob(this.marshall());
    }
}
