/*
 * Carries an email-style contact for an ad: address, subject, body, phone, captcha, preferred
 * contact method and contact name. The fields are mapped by Gson names and are written to and
 * rebuilt from a Parcel. The class has no getters or setters.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AdMailtoInfo extends BaseEntity {

    @SerializedName("email")
    private String email;
    @SerializedName("subject")
    private String subject;
    @SerializedName("body")
    private String body;
    @SerializedName("phone")
    private String phone;
    @SerializedName("captcha")
    private Captcha captcha;
    @SerializedName("preferred_contact_method")
    private String preferredContactMethod;
    @SerializedName("contact_name")
    private String contactName;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(email);
        out.writeString(subject);
        out.writeString(body);
        // The captcha sits between body and phone here, while AdReplyInfo puts it after phone, so
        // each class must keep its own writer and reader in step.
        out.writeParcelable(captcha, 0);
        out.writeString(phone);
        out.writeString(preferredContactMethod);
        out.writeString(contactName);
    }

    public AdMailtoInfo() {}

    public AdMailtoInfo(Parcel in) {
        email = in.readString();
        subject = in.readString();
        body = in.readString();
        // This class's loader is used to find the Captcha CREATOR; a captcha written as null reads
        // back as null.
        captcha = in.readParcelable(AdMailtoInfo.class.getClassLoader());
        phone = in.readString();
        preferredContactMethod = in.readString();
        contactName = in.readString();
    }

    public static final Parcelable.Creator<AdMailtoInfo> CREATOR = new Parcelable.Creator<AdMailtoInfo>() {
        @Override
        public AdMailtoInfo createFromParcel(Parcel source) {
            return new AdMailtoInfo(source);
        }

        @Override
        public AdMailtoInfo[] newArray(int size) {
            return new AdMailtoInfo[size];
        }
    };
}
