package com.elsanix.library.model.hacks;

/**
 * A mutable box, so that a value can be changed in place where only the holder is kept.
 */
public class ObjectHolder {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
