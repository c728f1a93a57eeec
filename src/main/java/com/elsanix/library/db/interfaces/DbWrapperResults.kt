package com.elsanix.library.db.interfaces

import com.elsanix.library.db.impls.Sort

/**
 * The rows a query found, in iteration order.
 */
interface DbWrapperResults<T : WrapperModel, V> : Iterable<T> {
    fun sort(name: String, sort: Sort): DbWrapperResults<T, V>
}
