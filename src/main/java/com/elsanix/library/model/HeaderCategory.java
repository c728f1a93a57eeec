package com.elsanix.library.model;

/**
 * A section header row of a category list, named by the first letter of its section.
 */
public final class HeaderCategory extends Category {

    public HeaderCategory(String letter) {
        setName(letter);
        setHeader(true);
    }
}
