package com.elsanix.library.db.interfaces;

import com.elsanix.library.db.impls.Case;
import com.elsanix.library.db.impls.Sort;

/**
 * A query being built: each condition call returns the same query, findAll and findFirst run it.
 */
public interface DbWrapperQuery<T extends WrapperModel, V> {

    DbWrapperQuery<T, V> and();

    DbWrapperQuery<T, V> or();

    DbWrapperQuery<T, V> contains(String name, String value, Case aCase);

    DbWrapperQuery<T, V> equalTo(String name, String value);

    DbWrapperQuery<T, V> equalTo(String name, String value, Case aCase);

    DbWrapperQuery<T, V> isNull(String name);

    DbWrapperQuery<T, V> notEqualTo(String name, String value);

    DbWrapperQuery<T, V> sort(String name, Sort sort);

    DbWrapperResults<T, V> findAll();

    T findFirst();
}
