/*
 * Holds the ad grouping options that Gson fills from JSON, and carries them across Android
 * components as a Parcel. Setters trim spaces from the two date strings. getDate parses dateString
 * with dateFormat on first use and caches the result. The parsed Date is never written to the
 * parcel, so a restored copy parses again on demand. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.brisatia.android.craig.library.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Date;

public final class AdGroupingInfo extends BaseEntity {

    @SerializedName(value = "ignore_date_sorting")
    private boolean ignoreDateSorting;

    @SerializedName(value = "ignore_title_duplicates")
    private boolean ignoreTitleDuplicates;

    @SerializedName(value = "is_near_by")
    private boolean isNearBy;

    @SerializedName(value = "date_format")
    private String dateFormat;

    @SerializedName(value = "date_string")
    private String dateString;

    /**
     * This field has no SerializedName, so Gson maps it by its own name, "sequence".
     */
    private int sequence;
    /**
     * Holds the cached parse result and is filled lazily by getDate.
     */
    private Date date;

    public Date getDate() {
        // Once a Date is cached it is returned even if dateString or dateFormat change later.
        // setDate(null) makes the next call parse again.
        if (date == null) {
            date = StringDateFormatter.stringToDate(this.getDateString(), this.getDateFormat());
        }
        return date;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateString() {
        return dateString;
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
        // Only the date string is checked; a missing or empty dateFormat still counts as valid.
        return (!TextUtils.isEmpty(this.getDateString()));
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = StringTrimmer.trim(dateFormat, " ");
    }

    public void setDateString(String dateString) {
        this.dateString = StringTrimmer.trim(dateString, " ");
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
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is sequence, the three flags, dateFormat, then dateString. The Parcel
        // constructor reads them back in exactly this order.
        parcel.writeInt(this.sequence);

        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(this.ignoreDateSorting ? 1 : 0);
        parcel.writeInt(this.ignoreTitleDuplicates ? 1 : 0);
        parcel.writeInt(this.isNearBy ? 1 : 0);

        parcel.writeString(this.dateFormat);
        parcel.writeString(this.dateString);
    }

    public static final Creator<AdGroupingInfo> CREATOR = new Creator<AdGroupingInfo>() {
        @Override
        public AdGroupingInfo createFromParcel(Parcel parcel) {
            return new AdGroupingInfo(parcel);
        }

        @Override
        public AdGroupingInfo[] newArray(int size) {
            return new AdGroupingInfo[size];
        }
    };

    public AdGroupingInfo() {
    }

    public AdGroupingInfo(Parcel parcel) {
        this.sequence = parcel.readInt();

        // Only the value 1 reads back as true; any other int gives false.
        this.ignoreDateSorting = (parcel.readInt() == 1);
        this.ignoreTitleDuplicates = (parcel.readInt() == 1);
        this.isNearBy = (parcel.readInt() == 1);

        this.dateFormat = parcel.readString();
        this.dateString = parcel.readString();
    }
}
