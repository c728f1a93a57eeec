package com.elsanix.library.model;

import android.text.TextUtils;

/**
 * One name=value pair of a query string. Arguments are equal when their names are, so an
 * appended argument replaces the one of the same name.
 */
public final class LinkArgument implements Comparable<LinkArgument> {
    private final String name;
    private String value;

    /**
     * "a=1" gives name a and value 1; "a" gives name a and an empty value.
     */
    public LinkArgument(String arg) {
        int split = arg != null ? arg.indexOf('=') : -1;
        name = split >= 0 ? arg.substring(0, split) : arg;
        value = split >= 0 ? arg.substring(split + 1) : "";
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LinkArgument && TextUtils.equals(name, ((LinkArgument) o).name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int compareTo(LinkArgument another) {
        return toString().compareTo(another.toString());
    }

    @Override
    public String toString() {
        return name + "=" + (value != null ? value : "");
    }
}
