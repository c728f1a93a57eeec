/*
 * Builds category query results by turning the inherited raw SQL and its arguments into a
 * selection. The results lambda passes its argument to CategoryDao.get, copies each row's parent
 * and subcategories onto its category, and wraps that category as T.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.db.interfaces.WrapperModel
import com.elsanix.library.model.sqlite.CCSQLCategoryData
import com.elsanix.library.model.sqlite.room.dao.CategoryDao

class CategorySQLiteDbWrapperQuery<T: WrapperModel, V>(private val dao: CategoryDao, clazz: Class<V>):
    SQLiteDbWrapperQuery<T, V>(clazz) {

    override fun findAll(): DbWrapperResults<T, V> {
        return SQLiteDbWrapperResults(
            queryBuilder.selection(sqlRaw.toString(), selectionArgs.toTypedArray()))
        {
            dao.get(it).mapNotNull { cat ->
                cat.category.parent = cat.parent
                // toMutableList makes a fresh list, so the category does not share the list object
                // from the DAO row.
                cat.category.subcategories = cat.subCategories.toMutableList()
                SQLiteDbItemsWrapper.wrap<T, CCSQLCategoryData>(cat.category)
            }
                .iterator()
        }
    }
}
