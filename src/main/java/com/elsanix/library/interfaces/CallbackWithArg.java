package com.elsanix.library.interfaces;

/**
 * Handed a value once it is known.
 */
public interface CallbackWithArg<T> {

    void onSuccess(T arg);
}
