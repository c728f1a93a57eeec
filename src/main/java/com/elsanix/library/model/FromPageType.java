/*
 * Kinds of page origin, with UNKNOWN covering any origin not listed.
 */
package com.elsanix.library.model;

public enum FromPageType {
    FROM_FAVORITES,
    FROM_SAVED_SEARCHES,
    FROM_USER_POSTINGS,
    FROM_TOP_LEVEL,
    FROM_MANAGE_ACCOUNTS,
    FROM_OUTSIDE_OF_APP,
    UNKNOWN
}
