package com.elsanix.library.model;

/**
 * The single row that answers whether the categories are personals.
 */
public final class IsPersonalCategory extends Category {

    public IsPersonalCategory(boolean personals) {
        setPersonals(personals);
    }
}
