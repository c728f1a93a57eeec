/*
 * Builds a WHERE clause for one table, named by the model class's simple name, by appending SQL
 * fragments to sqlRaw and their bound values to selectionArgs in the same order. Subclasses turn
 * these into results in findAll. Conditions and the and/or connectors are appended exactly as
 * written, so callers must chain them in valid SQL order. For example,
 * equalTo("a","x").and().isNull("b") gives " a = ? AND b is NULL" with args ["x"]. Column names go
 * in as text, while values go in only through ? placeholders.
 */
package com.elsanix.library.db.impls.sqlite

import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.elsanix.library.db.impls.Case
import com.elsanix.library.db.impls.Sort
import com.elsanix.library.db.interfaces.DbWrapperQuery
import com.elsanix.library.db.interfaces.WrapperModel

abstract class SQLiteDbWrapperQuery<T : WrapperModel, V>(clazz: Class<V>) : DbWrapperQuery<T, V> {
    protected val queryBuilder: SupportSQLiteQueryBuilder = SupportSQLiteQueryBuilder.builder(clazz.simpleName)
    protected val sqlRaw = StringBuilder()
    protected val selectionArgs = arrayListOf<String>()
    protected lateinit var projection: String

    override fun and(): DbWrapperQuery<T, V> {
        sqlRaw.append(" AND")
        return this
    }

    /**
     * Wraps value in % wildcards, so "ny" matches any text containing "ny". For case-insensitive
     * matching, COLLATE NOCASE follows the LIKE term.
     */
    override fun contains(name: String, value: String, case: Case): DbWrapperQuery<T, V> {
        sqlRaw.append(" $name LIKE ?")
        selectionArgs.add("%$value%")
        if (case == Case.INSENSITIVE) {
            sqlRaw.append(" COLLATE NOCASE")
        }
        return this
    }

    override fun equalTo(name: String, value: String): DbWrapperQuery<T, V> {
        equalTo(name, value, Case.SENSITIVE)
        return this
    }

    override fun equalTo(name: String, value: String, case: Case): DbWrapperQuery<T, V> {
        sqlRaw.append(" $name = ?")
        selectionArgs.add(value)
        if (case == Case.INSENSITIVE) {
            sqlRaw.append(" COLLATE NOCASE")
        }
        return this
    }

    /**
     * Sets LIMIT 1 on the shared builder before calling findAll, so the limit stays on this query
     * object for later calls too.
     */
    override fun findFirst(): T? {
        queryBuilder.limit("1")
        return findAll().iterator().asSequence().firstOrNull()
    }

    override fun isNull(name: String): DbWrapperQuery<T, V> {
        sqlRaw.append(" $name is NULL")
        return this
    }

    override fun notEqualTo(name: String, value: String): DbWrapperQuery<T, V> {
        sqlRaw.append(" $name != ?")
        selectionArgs.add(value)
        return this
    }

    override fun or(): DbWrapperQuery<T, V> {
        sqlRaw.append(" OR")
        return this
    }

    override fun sort(name: String, sort: Sort): DbWrapperQuery<T, V> {
        val sortStr = when (sort) {
            Sort.ASCENDING -> "ASC"
            Sort.DESCENDING -> "DESC"
        }
        queryBuilder.orderBy("$name $sortStr")
        return this
    }

    companion object {
        private val TAG = SQLiteDbWrapperQuery::class.java.simpleName
    }
}
