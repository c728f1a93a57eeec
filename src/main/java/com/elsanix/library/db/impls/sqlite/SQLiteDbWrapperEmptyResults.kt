/*
 * A result set with no rows. sort returns this same instance, and iterating it yields nothing.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.impls.Sort
import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.db.interfaces.WrapperModel

class SQLiteDbWrapperEmptyResults<T : WrapperModel, V> : DbWrapperResults<T, V>, Iterable<T> {


    companion object {
        private val TAG = SQLiteDbWrapperEmptyResults::class.java.simpleName
    }
    override fun sort(name: String, sort: Sort): DbWrapperResults<T, V> {
        return this
    }

    override fun iterator(): Iterator<T> {
        // A new empty list is made on each call, so every iterator reports hasNext as false right
        // away.
        return arrayListOf<T>().iterator()
    }


}
