/*
 * Holds a URL as four separate strings (scheme, host, path and query) so that parts can be
 * checked, replaced or merged, and rebuilds a string from the parts that are set. Query arguments
 * are parsed through LinkArguments, both for comparing argument sets and for merging in new
 * arguments. Instances are Parcelable, and clone and fromBlob copy a link by writing it to a
 * Parcel byte blob and reading it back.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velvetro.utils.common.helpers.string.UrlHelper;

public final class Link extends BaseEntity implements Comparable<Link> {
    /**
     * Rebuilds links through the Parcel constructor; fromBlob uses it too.
     */
    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel source) {
            return new Link(source);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    /**
     * Any of the four parts can be null. The has* methods, isNull and the string builders treat
     * null and empty the same way.
     */
    private String scheme;
    private String host;
    private String path;
    private String query;

    public Link(String url) {
        String[] parts = UrlHelper.splitUrl(url);
        // When splitting fails, all four parts stay null, so isNull returns true and toString
        // returns null.
        if (parts == null) {
            return;
        }

        // Four or more parts: scheme, host, path and query
        switch (parts.length) {
            // Any result with more than four parts keeps the first four and ignores the rest.
            default: {
                scheme = parts[0];
                host = parts[1];
                path = parts[2];
                query = parts[3];
                break;
            }

            case 3: {
                scheme = parts[0];
                host = parts[1];
                path = parts[2];
                break;
            }

            case 2: {
                scheme = parts[0];
                host = parts[1];
                break;
            }

            case 1: {
                scheme = parts[0];
                break;
            }

            case 0:
                break;
        }
    }

    public LinkArguments getArgs() {
        return new LinkArguments(getQuery());
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }

    public String getScheme() {
        return scheme;
    }

    public boolean hasHost() {
        return !TextUtils.isEmpty(getHost());
    }

    public boolean hasPath() {
        return !TextUtils.isEmpty(getPath());
    }

    public boolean hasQuery() {
        return !TextUtils.isEmpty(getQuery());
    }

    public boolean hasSameArgsAs(Link another) {
        LinkArguments firstArgs = getArgs();
        // A null other link returns false, even when this link has no arguments.
        LinkArguments secondArgs = (another != null ? another.getArgs() : null);
        if (secondArgs == null) {
            return false;
        }

        // Two links with no arguments at all count as having the same arguments.
        if ((firstArgs.size() == 0) && (secondArgs.size() == 0)) {
            return true;
        }

        if (((firstArgs.size() == 0) && (secondArgs.size() != 0)) || ((firstArgs.size() != 0) && (secondArgs.size() == 0))) {
            return false;
        }

        if (firstArgs.size() != secondArgs.size()) {
            return false;
        }

        // Containment is checked one way only, through the equality that LinkArgument defines; the
        // equal sizes checked above make this cover both lists.
        for (LinkArgument firstArg : firstArgs) {
            if (!secondArgs.contains(firstArg)) {
                return false;
            }
        }

        return true;
    }

    public boolean hasScheme() {
        return !TextUtils.isEmpty(getScheme());
    }

    public boolean isNull() {
        // Returns true when all four parts are null or empty.
        return (countIfSet(scheme) + countIfSet(host) + countIfSet(path) + countIfSet(query) == 0);
    }

    public void mergeArgs(String args) {
        // Replaces the query with the merged result, which may be an empty string rather than
        // null.
        query = mergeArgs(query, args);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String base() {
        // Counts the set parts, so a host without a scheme still gives 1 and builds from the
        // scheme slot alone.
        int count = (countIfSet(scheme) + countIfSet(host));

        switch (count) {
            case 2:
                return UrlHelper.buildUrl(new String[]{scheme, host});

            case 1:
                return UrlHelper.buildUrl(new String[]{scheme});

            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Link link = (Link) o;

        // Only scheme, host and path are compared; two links that differ only in their query are
        // equal. hashCode covers the same three fields.
        if (host != null ? !host.equals(link.host) : link.host != null)
            return false;
        if (path != null ? !path.equals(link.path) : link.path != null)
            return false;
        if (scheme != null ? !scheme.equals(link.scheme) : link.scheme != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = scheme != null ? scheme.hashCode() : 0;
        result = 31 * result + (host != null ? host.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The count, not which parts are set, decides how many leading parts reach buildUrl, so
        // the parts are expected to be filled from the scheme onward. When nothing is set, the
        // result is null.
        int count = (countIfSet(scheme) + countIfSet(host) + countIfSet(path) + countIfSet(query));

        switch (count) {
            case 4:
                return UrlHelper.buildUrl(new String[]{scheme, host, path, query});

            case 3:
                return UrlHelper.buildUrl(new String[]{scheme, host, path});

            case 2:
                return UrlHelper.buildUrl(new String[]{scheme, host});

            case 1:
                return UrlHelper.buildUrl(new String[]{scheme});

            default:
                return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scheme);
        dest.writeString(host);
        dest.writeString(path);
        dest.writeString(query);
    }

    public Link(Parcel in) {
        scheme = in.readString();
        host = in.readString();
        path = in.readString();
        query = in.readString();
    }

    /**
     * Turns "set" into 0 or 1 for the counts in isNull, base and toString.
     */
    private int countIfSet(String value) {
        return !TextUtils.isEmpty(value) ? 1 : 0;
    }

    private String mergeArgs(String mainArgs, String appendingArgs) {
        LinkArguments mainLinkArgs = new LinkArguments(mainArgs);
        LinkArguments appendingLinkArgs = new LinkArguments(appendingArgs);

        // Removes the main arguments that also appear in the appended set, so each such argument
        // is kept once, at its later position.
        for (LinkArgument linkArg : appendingLinkArgs) {
            if (mainLinkArgs.contains(linkArg)) {
                mainLinkArgs.remove(linkArg);
            }
        }

        // The remaining main arguments come first, then "&", then the appended ones.
        return mainLinkArgs.concatWith(appendingLinkArgs);
    }

    @Override
    public Link clone() {
        // Copies the link by writing it to a byte blob and reading that blob back through
        // fromBlob.
        return Link.fromBlob(marshall());
    }

    public static Link fromBlob(byte[] blob) {
        // Returns null for null or empty input instead of creating a link with no parts.
        if (blob == null || blob.length == 0) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // unmarshall leaves the read position at the end of the data, so it must be reset before
        // reading.
        parcel.setDataPosition(0);

        Link linkFromBlob = Link.CREATOR.createFromParcel(parcel);

        // Returns the Parcel to Android's pool; the link has already been read, so it does not
        // depend on the Parcel.
        parcel.recycle();

        return linkFromBlob;
    }

    @Override
    public int compareTo(Link another) {
        // Orders links by their rebuilt strings, and a link whose string is null sorts first.
        // Unlike equals, this comparison includes the query.
        String anotherString = another.toString();
        String string = toString();

        if ((string == null) && (anotherString == null)) {
            return 0;
        } else if (string == null) {
            return -1;
        } else if (anotherString == null) {
            return 1;
        }

        return string.compareTo(anotherString);
    }
}
