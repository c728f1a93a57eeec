package com.elsanix.library.model;

/**
 * The URL of the posting in progress, kept while its pages are shown.
 */
public final class PostingNavigation {
    private String url;

    public String get() {
        return url;
    }

    public void set(String url) {
        this.url = url;
    }

    public void clear() {
        url = null;
    }
}
