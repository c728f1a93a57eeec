/*
 * Models an HTML-style form parsed from JSON by Gson: action URL, method, encoding, its
 * PostFieldData fields, nested forms and optional captcha and preview. Fields are merged by name
 * through addField. toMap hands them to FormHelper, and toUrl turns that map into query arguments
 * merged into a Link. The form round-trips through a Parcel: writeToParcel and the Parcel
 * constructor must keep the same field order. fromBlob and clone rebuild an instance from
 * marshalled bytes.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.manager.FormHelper;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.ObjectComparator;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.util.MultiValueMap;

public class PostFormData extends BaseEntity {

    /**
     * Shared zero-length array, so callers can return "no forms" without allocating.
     */
    public static final PostFormData[] EMPTY_ARRAY = new PostFormData[0];

    private static final String TAG = PostFormData.class.getSimpleName();

    /**
     * Returns null for null or empty bytes; otherwise it decodes the bytes through CREATOR and
     * recycles the pooled Parcel.
     */
    public static PostFormData fromBlob(byte[] data) {
        if (data != null && data.length != 0) {
            final Parcel parcel = Parcel.obtain();
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the read position at the end of the data, so it must be reset to 0
            // before reading, or every read would start past the data.
            parcel.setDataPosition(0);
            PostFormData p = PostFormData.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return p;
        } else {
            return null;
        }
    }

    public static final Parcelable.Creator<PostFormData> CREATOR = new Parcelable.Creator<PostFormData>() {
        @Override
        public PostFormData createFromParcel(Parcel in) {
            return new PostFormData(in);
        }

        @Override
        public PostFormData[] newArray(int size) {
            return new PostFormData[size];
        }
    };
    @SerializedName("action_url")
    private String actionUrl;
    private String enctype;
    private PostFormData[] forms;
    private String method;
    @SerializedName("img_src")
    private String imageSource;

    @SerializedName("captcha")
    private Captcha captcha;
    @SerializedName("preview")
    private ListingData preview;
    @SerializedName("action_tag")
    private String actionTag;

    private String message;

    private boolean toBeDeleted;

    private String error;

    private String breadcrumbs;

    @SerializedName("category_name")
    private String categoryName;

    private PostFieldData[] fields;

    @SerializedName("is_loggedin")
    private boolean loggedIn;
    @SerializedName("top_title")
    private String topTitle;

    /**
     * Not written to the Parcel, so it is not carried into instances rebuilt by fromBlob or clone.
     */
    private HttpHeaders headers;

    public PostFormData() {

    }

    /**
     * Replaces the first field with a matching name in place, or appends the field when no name
     * matches. Example: for [a, b], adding a new b replaces index 1 in the same array, while
     * adding c produces a new array [a, b, c]. When fields is non-empty, field and every existing
     * element must be non-null, because getName is called on them.
     */
    public void addField(PostFieldData field) {

        if (fields != null && fields.length > 0) {
            PostFieldData[] newdata = null;
            int index = -1;
            for (int i = 0; i < fields.length; i++) {
                if (ObjectComparator.areEqual(fields[i].getName(), field.getName())) {
                    index = i;
                    break;
                }
            }

            // Only a new field needs a longer array; a replacement reuses the existing one.
            if (index == -1) {
                newdata = new PostFieldData[fields.length + 1];
            } else {
                newdata = fields;
            }

            // When newdata is fields itself, this copies the array onto itself and changes
            // nothing.
            System.arraycopy(fields, 0, newdata, 0, fields.length);
            newdata[index == -1 ? newdata.length - 1 : index] = field;
            fields = newdata;

        } else {
            fields = new PostFieldData[]{field};
        }
    }

    /**
     * The parameter shadows the field of the same name. Each element goes through addField, so a
     * later duplicate name replaces an earlier one.
     */
    public void addFields(PostFieldData[] fields) {
        if (fields != null && fields.length > 0) {
            for (int i = 0; i < fields.length; i++) {
                addField(fields[i]);
            }
        }
    }

    /**
     * Compares toBeDeleted, the string members and both arrays element by element. error,
     * actionTag, captcha, preview, loggedIn and headers take no part in equality.
     */
    @Override
    public boolean equals(final Object obj) {
        PostFormData other;

        return this == obj
                || obj != null && getClass() == obj.getClass()
                && toBeDeleted == (other = (PostFormData) obj).toBeDeleted
                && (actionUrl == null ? other.actionUrl == null : actionUrl.equals(other.actionUrl))
                && (enctype == null ? other.enctype == null : enctype.equals(other.enctype))
                && Arrays.equals(fields, other.fields)
                && Arrays.equals(forms, other.forms)
                && (method == null ? other.method == null : method.equals(other.method))
                && (imageSource == null ? other.imageSource == null : imageSource.equals(other.imageSource))
                && (breadcrumbs == null ? other.breadcrumbs == null : breadcrumbs.equals(other.breadcrumbs))
                && (categoryName == null ? other.categoryName == null : categoryName.equals(other.categoryName))
                && (message == null ? other.message == null : message.equals(other.message))
                && (topTitle == null ? other.topTitle == null : topTitle.equals(other.topTitle))
                ;

    }

    /**
     * False whenever this imageSource is null, even if the other's is null too.
     */
    public boolean equalsImageSource(final PostFormData data) {
        return imageSource != null && data != null && imageSource.equals(data.imageSource);
    }

    public String getActionTag() {
        return actionTag;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getBreadcrumbs() {
        return breadcrumbs;
    }

    public Captcha getCaptcha() {
        return captcha;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getEnctype() {
        return enctype;
    }

    public String getError() {
        return error;
    }

    public PostFieldData[] getFields() {
        return fields;
    }

    public PostFormData[] getForms() {
        return forms;
    }

    public String getImageSource() {
        return imageSource;
    }

    public String getMessage() {
        return message;
    }

    public String getMethod() {
        return method;
    }

    public ListingData getPreview() {
        return preview;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public boolean hasCaptcha() {
        return captcha != null;
    }

    /**
     * Hashes exactly the members that equals compares, so equal forms get equal hash codes.
     */
    @Override
    public int hashCode() {
        int result;
        result = (actionUrl != null ? actionUrl.hashCode() : 0);
        result = 31 * result + (enctype != null ? enctype.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(fields);
        result = 31 * result + Arrays.hashCode(forms);
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + (imageSource != null ? imageSource.hashCode() : 0);
        result = 31 * result + (breadcrumbs != null ? breadcrumbs.hashCode() : 0);
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        result = 31 * result + (topTitle != null ? topTitle.hashCode() : 0);
        result = 31 * result + (toBeDeleted ? 1 : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    /**
     * Setter without a return value; the overload without arguments reads the value back.
     */
    public void headers(final HttpHeaders headers) {
        this.headers = headers;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isToBeDeleted() {
        return toBeDeleted;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setBreadcrumbs(String breadcrumbs) {
        this.breadcrumbs = breadcrumbs;
    }

    public void setCaptcha(Captcha captcha) {
        this.captcha = captcha;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEnctype(String enctype) {
        this.enctype = enctype;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFields(PostFieldData[] fields) {
        this.fields = fields;
    }

    public void setForms(PostFormData[] forms) {
        this.forms = forms;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public void setLogged(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPreview(ListingData preview) {
        this.preview = preview;
    }

    public void setToBeDeleted(boolean toBeDeleted) {
        this.toBeDeleted = toBeDeleted;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    /**
     * The map's content depends wholly on FormHelper.toMap.
     */
    public MultiValueMap<String, Object> toMap() {
        return FormHelper.toMap(getFields());
    }

    @Override
    public String toString() {
        return "form method=" + getMethod() + ", url=" + getActionUrl() + ", breadcrumbs=" + getBreadcrumbs();
    }

    public String toUrl() {
        return toUrl(getActionUrl());
    }

    /**
     * The write order must match the Parcel constructor exactly. The booleans travel as 1 or 0,
     * and captcha and preview are written as nested parcelables.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        dest.writeString(getActionUrl());
        dest.writeString(getEnctype());
        dest.writeParcelableArray(getFields(), 0);
        dest.writeParcelableArray(getForms(), 0);
        dest.writeString(getError());
        dest.writeString(getMethod());
        dest.writeString(getImageSource());
        dest.writeString(getBreadcrumbs());
        dest.writeString(getCategoryName());
        dest.writeInt(isLoggedIn() ? 1 : 0);
        dest.writeString(getTopTitle());
        dest.writeInt(isToBeDeleted() ? 1 : 0);
        dest.writeString(message);
        dest.writeString(actionTag);
        dest.writeParcelable(captcha, 0);
        dest.writeParcelable(preview, 0);

    }

    /**
     * Reads in the same order that writeToParcel writes. loggedIn and toBeDeleted are true only
     * when the stored int is 1.
     */
    public PostFormData(final Parcel in) {
        setActionUrl(in.readString());
        setEnctype(in.readString());
        setFields(BaseEntity.createParcelableArray(in, PostFieldData.class));
        setForms(BaseEntity.createParcelableArray(in, PostFormData.class));
        setError(in.readString());
        setMethod(in.readString());
        setImageSource(in.readString());
        setBreadcrumbs(in.readString());
        setCategoryName(in.readString());
        setLogged(in.readInt() == 1);
        setTopTitle(in.readString());
        setToBeDeleted(in.readInt() == 1);
        message = in.readString();
        actionTag = in.readString();
        // Nested parcelables are loaded with this class's class loader.
        captcha = in.readParcelable(PostFormData.class.getClassLoader());
        preview = in.readParcelable(PostFormData.class.getClassLoader());

    }

    /**
     * Produces a copy by marshalling and decoding again, so only what the Parcel carries is
     * copied; headers stays unset. It yields null if marshall returns no bytes.
     */
    @Override
    public PostFormData clone() {
        return fromBlob(marshall());
    }

    public HttpHeaders headers() {
        return headers;
    }

    /**
     * Adds one argument per key that has values, joining the values with commas. Example: key
     * "tags" with values "a" and "b" gives "tags=a,b&". Keys with an empty list are skipped, and
     * each value must be non-null because toString is called on it.
     */
    public String toUrl(final String link) {
        final Link newLink = new Link(link);
        final StringBuilder args = new StringBuilder();
        final MultiValueMap<String, Object> hmData = toMap();
        if (hmData != null) {
            Object value;
            String parValue;
            for (final String s : hmData.keySet()) {
                value = hmData.get(s);
                if (value instanceof List<?>
                        && ((List<?>) value).size() > 0) {
                    parValue = s + "=";
                    final List<?> vals = (List<?>) value;
                    final StringBuilder valBuilder = new StringBuilder(parValue);
                    for (final Object v : vals) {
                        valBuilder.append(v.toString());
                        valBuilder.append(",");
                    }
                    parValue = valBuilder.toString();
                    if (!parValue.endsWith("=")) {
                        // trimRight removes the trailing comma left by the loop; the "&" separator
                        // stays on the last argument as well.
                        args.append(StringTrimmer.trimRight(parValue, ","));
                        args.append("&");
                    }
                }
            }
        }

        // When no key produced an argument, the link is returned as parsed, without calling
        // mergeArgs.
        if (!TextUtils.isEmpty(args.toString())) {
            newLink.mergeArgs(args.toString());
        }

        return newLink.toString();
    }

}
