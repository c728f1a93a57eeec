/*
 * Wraps a CCSQLTopCategoriesContainer as a DbUSTopCategoriesContainer without declaring any
 * members of its own.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbUSTopCategoriesContainer
import com.elsanix.library.model.sqlite.CCSQLTopCategoriesContainer

class SQLiteDbTopCategoriesContainer(private val impl: CCSQLTopCategoriesContainer) :
    DbUSTopCategoriesContainer {
}
