package org.springframework.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the member of a later Spring than the served Spring Android 1.0.1 (which lacks it): captures the
 * generic type given by an anonymous subclass, e.g. {@code new ParameterizedTypeReference<List<X>>() {}}.
 */
public abstract class ParameterizedTypeReference<T> {
    private final Type type;

    protected ParameterizedTypeReference() {
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
