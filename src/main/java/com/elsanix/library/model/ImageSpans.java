package com.elsanix.library.model;

import android.text.style.ImageSpan;

/**
 * The image spans of an ad's description, handed on as one argument.
 */
public final class ImageSpans {
    private final ImageSpan[] items;

    public ImageSpans(ImageSpan[] items) {
        this.items = items;
    }

    public ImageSpan[] getItems() {
        return items;
    }
}
