/*
 * Shows a nullable list of raw rows as a list of wrapped models. size counts the raw rows, or zero
 * for null, and each iterator call wraps the rows again, dropping rows that wrap returns null for.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbWrapperList
import com.elsanix.library.db.interfaces.WrapperModel

class SQLiteDbWrapperList<T : WrapperModel, V>(
    private val impl: List<V>?
) : ArrayList<T>(), DbWrapperList<T> {
    override val size: Int get() = impl?.size ?: 0

    override fun iterator(): MutableIterator<T> {
        return impl?.asSequence()?.mapNotNull {
            SQLiteDbItemsWrapper.wrap<T, V>(it)
        }?.toList()?.toMutableList()?.iterator() ?: ArrayList<T>().listIterator()
    }
}
