/*
 * Wraps a category list in a single object that Room does not map.
 */
package com.elsanix.library.model.sqlite

data class CCSQLTopCategoriesContainer(
    val categories: List<CCSQLCategoryData>
)
