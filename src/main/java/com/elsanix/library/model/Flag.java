/*
 * Parcelable message body that starts from a default string resource and can be extended one line
 * at a time.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class Flag extends BaseEntity implements Parcelable {

    public static final Creator<Flag> CREATOR = new Creator<Flag>() {
        @Override
        public Flag createFromParcel(Parcel source) {
            return new Flag(source);
        }

        @Override
        public Flag[] newArray(int size) {
            return new Flag[size];
        }
    };

    private String body = "";

    public Flag() {
        body = ResourcesManager.getInstance().getString(R.string.fragment_ad_flag_response_def_message);
    }

    /**
     * An empty body is replaced rather than given a leading line break; otherwise the new text is
     * joined after a line break, so a body of "A" plus "B" becomes "A", a newline, then "B".
     */
    public void appendToBody(final String newBody) {
        if (TextUtils.isEmpty(body)) {
            body = newBody;
        } else {
            body += "\n" + newBody;
        }
    }

    public String getBody() {
        return body.toString();
    }

    public boolean hasBody() {
        return !TextUtils.isEmpty(body);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(getBody());
    }

    /**
     * Skips the resource lookup done by the no-argument constructor: the body comes only from the
     * parcel's single string.
     */
    public Flag(final Parcel source) {
        setBody(source.readString());
    }
}
