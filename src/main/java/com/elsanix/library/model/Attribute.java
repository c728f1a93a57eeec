package com.elsanix.library.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One key/value line of an ad's attributes. An availability line also carries its date and the
 * date's format.
 */
public final class Attribute implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String value;
    @SerializedName("available_date")
    private String availableDate;
    @SerializedName("date_format")
    private String dateFormat;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public String getDateFormat() {
        return dateFormat;
    }
}
