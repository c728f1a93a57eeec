package com.elsanix.library.interfaces;

/**
 * Takes over the values that another instance has set.
 */
public interface Mergeable<T> {

    T merge(T other);
}
