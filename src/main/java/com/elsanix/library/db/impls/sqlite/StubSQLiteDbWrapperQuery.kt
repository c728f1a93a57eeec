/*
 * Accepts the shared query-building calls, but findAll ignores the built selection and arguments
 * and returns a SQLiteDbWrapperEmptyResults instead of calling a DAO.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.db.interfaces.WrapperModel

class StubSQLiteDbWrapperQuery<T : WrapperModel, V>(val clazz: Class<V>) : SQLiteDbWrapperQuery<T, V>(clazz) {

    override fun findAll(): DbWrapperResults<T, V> {
        return SQLiteDbWrapperEmptyResults()
    }
}
