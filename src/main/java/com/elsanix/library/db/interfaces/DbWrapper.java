package com.elsanix.library.db.interfaces;

/**
 * Entry point of the database: starts a query over the rows of model type modelClass, seen through
 * the interface clazz.
 */
public interface DbWrapper<Z> {

    <T extends WrapperModel, V extends Z> DbWrapperQuery<T, V> where(Class<T> clazz, Class<V> modelClass);

    void close();
}
