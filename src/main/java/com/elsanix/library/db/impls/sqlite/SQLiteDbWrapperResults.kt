/*
 * Holds a query builder and a function that runs a query and returns wrapped items. Each iterator
 * call creates a fresh query from the builder and runs it, so the results reflect the database at
 * iteration time, not at findAll.
 */
package com.elsanix.library.db.impls.sqlite

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.elsanix.library.db.impls.Sort
import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.db.interfaces.WrapperModel

class SQLiteDbWrapperResults<T : WrapperModel, V>(
    private val queryBuilder: SupportSQLiteQueryBuilder,
    private val iteratorBuilder: (SupportSQLiteQuery) -> Iterator<T>
) : DbWrapperResults<T, V>, Iterable<T> {
    override fun iterator(): Iterator<T> {
        return queryBuilder.create().run(iteratorBuilder)
    }

    override fun sort(name: String, sort: Sort): DbWrapperResults<T, V> {
        return this
    }

    companion object {
        private val TAG = SQLiteDbWrapperResults::class.java.simpleName
    }
}
