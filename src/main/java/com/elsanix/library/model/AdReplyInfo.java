/*
 * Holds a reply to an ad: contact details, subject, body and an optional captcha, with Parcel
 * support. Body, email and subject are stored as given and decoded by StringDecoder.safeDecode
 * with UTF-8 on each read, while the Parcel keeps the raw stored strings. The class implements
 * Parcelable directly instead of extending BaseEntity, so it supplies its own describeContents.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.StringDecoder;

public final class AdReplyInfo implements Parcelable {

    @SerializedName("captcha")
    private Captcha captcha;
    @SerializedName("preferred_contact_method")
    private String preferredContactMethod;
    @SerializedName("contact_name")
    private String contactName;
    /**
     * These four fields carry no SerializedName, so Gson matches them by field name.
     */
    private String body;
    private String subject;
    private String email;
    private String phone;

    public String getBody() {
        // Decoding happens on every call and the stored value stays raw, so setBody followed by
        // getBody can return a different string.
        return StringDecoder.safeDecode(body, "UTF-8");
    }

    public Captcha getCaptcha() {
        return captcha;
    }

    public String getContactName() {
        return contactName;
    }

    public String getEmail() {
        return StringDecoder.safeDecode(email, "UTF-8");
    }

    public String getPhone() {
        return phone;
    }

    public String getPreferredContactMethod() {
        return preferredContactMethod;
    }

    public String getSubject() {
        return StringDecoder.safeDecode(subject, "UTF-8");
    }

    public boolean hasCaptcha() {
        return captcha != null;
    }

    public boolean isValid() {
        // Validity depends on StringArrayHelper.isArrayEmpty over these six strings, including the
        // decoded ones; the captcha plays no part.
        return !StringArrayHelper.isArrayEmpty(new String[] {getPhone(), getPreferredContactMethod(), getContactName(), getEmail(), getSubject(), getBody()});
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCaptcha(Captcha captcha) {
        this.captcha = captcha;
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
    public void writeToParcel(Parcel out, int flags) {
        // The fields are read directly, not through the getters, so the undecoded strings are
        // written. The order (email, subject, body, phone, captcha, method, name) must match the
        // Parcel constructor.
        out.writeString(email);
        out.writeString(subject);
        out.writeString(body);
        out.writeString(phone);
        out.writeParcelable(captcha, 0);
        out.writeString(preferredContactMethod);
        out.writeString(contactName);
    }

    public AdReplyInfo() {}

    public AdReplyInfo(Parcel in) {
        email = in.readString();
        subject = in.readString();
        body = in.readString();
        phone = in.readString();
        captcha = in.readParcelable(AdReplyInfo.class.getClassLoader());
        preferredContactMethod = in.readString();
        contactName = in.readString();
    }

    public static final Parcelable.Creator<AdReplyInfo> CREATOR = new Parcelable.Creator<AdReplyInfo>() {
        @Override
        public AdReplyInfo createFromParcel(Parcel in) {
            return new AdReplyInfo(in);
        }

        @Override
        public AdReplyInfo[] newArray(int size) {
            return new AdReplyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
