/*
 * Abstract holder for an array that is kept by reference, not copied; isEmpty counts both a null
 * array and a zero-length one as empty.
 */
package com.velvetro.aspects.classes;

public abstract class ArrayWrapper<T> {
    private T[] items;

    public ArrayWrapper(T[] array) {
        this.items = array;
    }

    public T[] getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items == null || items.length == 0;
    }

    public void setItems(T[] items) {
        this.items = items;
    }
}
