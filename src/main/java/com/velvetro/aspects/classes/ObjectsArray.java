package com.velvetro.aspects.classes;

/**
 * The arguments of a call held by a pit stop.
 */
public class ObjectsArray extends ArrayWrapper<Object> {

    public ObjectsArray(Object[] array) {
        super(array);
    }
}
