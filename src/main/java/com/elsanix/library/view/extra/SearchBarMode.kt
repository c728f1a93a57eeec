/*
 * Enumerates the search bar modes: none, default, filters, saves, or both.
 */
package com.elsanix.library.view.extra

enum class SearchBarMode
{
    NONE,
    DEFAULT,
    FILTERS,
    SAVES,
    FILTERS_SAVES
}
