package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Error meta sent with a failed request when the site answered that the page does not exist.
 */
public final class PageNoFoundErrorMeta extends BaseEntity {

    public static final Parcelable.Creator<PageNoFoundErrorMeta> CREATOR = new Parcelable.Creator<PageNoFoundErrorMeta>() {
        @Override
        public PageNoFoundErrorMeta createFromParcel(Parcel source) {
            return new PageNoFoundErrorMeta();
        }

        @Override
        public PageNoFoundErrorMeta[] newArray(int size) {
            return new PageNoFoundErrorMeta[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
