package com.elsanix.library.model;

/**
 * An array of links handed on as one argument.
 */
public final class LinksArray {
    private final Link[] items;

    public LinksArray(Link[] items) {
        this.items = items;
    }

    public Link[] getItems() {
        return items;
    }
}
