package com.elsanix.library.db.interfaces;

import com.elsanix.library.db.impls.Sort;

/**
 * The rows a query found, in iteration order.
 */
public interface DbWrapperResults<T extends WrapperModel, V> extends Iterable<T> {

    DbWrapperResults<T, V> sort(String name, Sort sort);
}
