/*
 * Each source carries a short string value, and one of the values is empty.
 */
package com.elsanix.library.model;

public enum ContentSource {
    BACKPAGE("bp_"),
    CRAIGSLIST(""),
    UNKNOWN("-");

    private String value;

    ContentSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
