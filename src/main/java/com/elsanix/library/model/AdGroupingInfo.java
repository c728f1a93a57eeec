/*
 * Describes how ads are grouped: a date held as a string with its format, a purpose string, a
 * sequence number and three flags, mapped from JSON by Gson field names and carried through a
 * Parcel. The Date is parsed lazily from the string and format and then cached. The cached Date is
 * not parcelled, so after unparcelling it is rebuilt on the first getDate call.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Date;

public final class AdGroupingInfo extends BaseEntity {

    @SerializedName("date_format")
    private String dateFormat;
    @SerializedName("date_string")
    private String dateString;
    @SerializedName("group_purpose")
    private String groupPurpose;
    @SerializedName("is_near_by")
    private boolean isNearBy;
    @SerializedName("ignore_title_duplicates")
    private boolean ignoreTitleDuplicates;
    @SerializedName("ignore_date_sorting")
    private boolean ignoreDateSorting;

    /**
     * Cache behind getDate, filled either by setDate or by the first successful parse.
     */
    private Date date;
    private int sequence;

    public Date getDate() {
        // Parsing runs only while no Date is cached, so later calls to setDateString or
        // setDateFormat do not change the returned value; if parsing yields null, the next call
        // tries again.
        if (date == null) {
            date = StringDateFormatter.stringToDate(getDateString(), getDateFormat());
        }
        return date;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateString() {
        return dateString;
    }

    public String getGroupPurpose() {
        return groupPurpose;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isIgnoreDateSorting() {
        return ignoreDateSorting;
    }

    public boolean isIgnoreTitleDuplicates() {
        return ignoreTitleDuplicates;
    }

    public boolean isNearBy() {
        return isNearBy;
    }

    public boolean isValid() {
        // Valid means only that a date string is present; whether it parses with the format is not
        // checked.
        return !TextUtils.isEmpty(getDateString());
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateFormat(String dateFormat) {
        // Values set here pass through StringTrimmer with a single space, while the Parcel
        // constructor assigns the raw strings.
        this.dateFormat = StringTrimmer.trim(dateFormat, " ");
    }

    public void setDateString(String dateString) {
        this.dateString = StringTrimmer.trim(dateString, " ");
    }

    public void setGroupPurpose(String groupPurpose) {
        this.groupPurpose = groupPurpose;
    }

    public void setIgnoreDateSorting(boolean ignoreDateSorting) {
        this.ignoreDateSorting = ignoreDateSorting;
    }

    public void setIgnoreTitleDuplicates(boolean ignoreTitleDuplicates) {
        this.ignoreTitleDuplicates = ignoreTitleDuplicates;
    }

    public void setIsNearBy(boolean isNearBy) {
        this.isNearBy = isNearBy;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans are written as 1 or 0 and read back as "== 1"; the field order must match the
        // Parcel constructor exactly.
        out.writeInt(sequence);
        out.writeInt(ignoreDateSorting ? 1 : 0);
        out.writeInt(ignoreTitleDuplicates ? 1 : 0);
        out.writeInt(isNearBy ? 1 : 0);
        out.writeString(dateFormat);
        out.writeString(dateString);
        out.writeString(groupPurpose);
    }

    public static final Parcelable.Creator<AdGroupingInfo> CREATOR = new Parcelable.Creator<AdGroupingInfo>() {
        @Override
        public AdGroupingInfo createFromParcel(Parcel source) {
            return new AdGroupingInfo(source);
        }

        @Override
        public AdGroupingInfo[] newArray(int size) {
            return new AdGroupingInfo[size];
        }
    };

    public AdGroupingInfo() {}

    public AdGroupingInfo(Parcel in) {
        sequence = in.readInt();
        ignoreDateSorting = in.readInt() == 1;
        ignoreTitleDuplicates = in.readInt() == 1;
        isNearBy = in.readInt() == 1;
        dateFormat = in.readString();
        dateString = in.readString();
        groupPurpose = in.readString();
    }
}
