/*
 * Holds the reply contact details for an ad, filled by Gson or rebuilt from a Parcel. Email,
 * subject and body are stored raw and decoded as UTF-8 on every get, while setters store values
 * unchanged. isValid works on the decoded values. The captcha has no setter and arrives only
 * through JSON or a parcel. The parcel write and read orders must match.
 */
package com.brisatia.android.craig.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.StringDecoder;

public final class AdReplyInfo implements Parcelable {

    /**
     * These four fields have no SerializedName, so Gson maps them by their field names.
     */
    private String email;
    private String subject;
    private String body;
    private String phone;

    @SerializedName(value = "captcha")
    private Captcha captcha;

    @SerializedName(value = "preferred_contact_method")
    private String preferredContactMethod;

    @SerializedName(value = "contact_name")
    private String contactName;

    public AdReplyInfo() {
    }

    public String getBody() {
        // Decoding happens on each call and the stored field keeps its raw form, so a setter
        // followed by a getter can return different text.
        return StringDecoder.safeDecode(this.body, "UTF-8");
    }

    public Captcha getCaptcha() {
        return captcha;
    }

    public String getContactName() {
        return contactName;
    }

    public String getEmail() {
        return StringDecoder.safeDecode(this.email, "UTF-8");
    }

    public String getPhone() {
        return phone;
    }

    public String getPreferredContactMethod() {
        return preferredContactMethod;
    }

    public String getSubject() {
        return StringDecoder.safeDecode(this.subject, "UTF-8");
    }

    public boolean hasCaptcha() {
        return (this.captcha != null);
    }

    public boolean isValid() {
        // The array mixes raw values (phone, method, name) with decoded ones (email, subject,
        // body). The result is whatever StringArrayHelper.isArrayEmpty reports for these six
        // entries.
        String[] params = new String[] {
                this.getPhone(),
                this.getPreferredContactMethod(),
                this.getContactName(),
                this.getEmail(),
                this.getSubject(),
                this.getBody(),
        };
        return (!StringArrayHelper.isArrayEmpty(params));
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPreferredContactMethod(String preferredContactMethod) {
        this.preferredContactMethod = preferredContactMethod;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.email);
        parcel.writeString(this.subject);
        parcel.writeString(this.body);
        parcel.writeString(this.phone);
        // The captcha sits between phone and preferredContactMethod. The constructor reads it at
        // the same position using this class's class loader, since Captcha is in the same package.
        parcel.writeParcelable(this.captcha, 0);
        parcel.writeString(this.preferredContactMethod);
        parcel.writeString(this.contactName);
    }

    public static final Creator<AdReplyInfo> CREATOR = new Creator<AdReplyInfo>() {
        @Override
        public AdReplyInfo createFromParcel(Parcel parcel) {
            return new AdReplyInfo(parcel);
        }

        @Override
        public AdReplyInfo[] newArray(int size) {
            return new AdReplyInfo[size];
        }
    };

    public AdReplyInfo(Parcel parcel) {
        this.email = parcel.readString();
        this.subject = parcel.readString();
        this.body = parcel.readString();
        this.phone = parcel.readString();
        this.captcha = parcel.readParcelable(AdReplyInfo.class.getClassLoader());

        this.preferredContactMethod = parcel.readString();
        this.contactName = parcel.readString();
    }
}
