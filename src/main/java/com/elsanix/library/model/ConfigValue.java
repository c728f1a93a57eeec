/*
 * A key paired with a Serializable value that travels through a Parcel. fromBlob rebuilds one from
 * the raw bytes of a marshalled parcel, such as a blob stored in a database column.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class ConfigValue extends BaseEntity {
    private String key;
    private Serializable value;

    public ConfigValue() {
    }

    public ConfigValue(String key, Serializable value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads key then value in the same order writeToParcel writes them.
     */
    public ConfigValue(Parcel in) {
        this.key = (String) in.readSerializable();
        this.value = in.readSerializable();
    }

    /**
     * Returns null for a null or empty blob.
     */
    public static ConfigValue fromBlob(byte[] blob) {
        ConfigValue result = null;
        if (blob != null && blob.length != 0) {
            Parcel parc = Parcel.obtain();
            parc.unmarshall(blob, 0, blob.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before reading.
            parc.setDataPosition(0);
            result = ConfigValue.CREATOR.createFromParcel(parc);
            parc.recycle();
        }
        return result;
    }

    public String getKey() {
        return key;
    }

    public Serializable getValue() {
        return value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[key: ");
        sb.append(this.key);
        sb.append(", value: ");
        sb.append(this.value);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(key);
        dest.writeSerializable(value);
    }

    public static final Parcelable.Creator<ConfigValue> CREATOR = new Parcelable.Creator<ConfigValue>() {
        @Override
        public ConfigValue createFromParcel(Parcel source) {
            return new ConfigValue(source);
        }

        @Override
        public ConfigValue[] newArray(int size) {
            return new ConfigValue[size];
        }
    };
}
