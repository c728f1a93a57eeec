package com.elsanix.library.model;

/**
 * An array of strings handed on as one argument.
 */
public final class StringsArray {
    private final String[] items;

    public StringsArray(String[] items) {
        this.items = items;
    }

    public String[] getItems() {
        return items;
    }
}
