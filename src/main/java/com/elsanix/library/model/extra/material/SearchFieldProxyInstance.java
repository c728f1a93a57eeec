/*
 * Wraps a SearchField in a dynamic proxy that exposes it through the given interfaces and forwards
 * every call reflectively to the wrapped field. The proxy uses the field's class loader, and the
 * handler keeps the optional parent alongside the field.
 */
package com.elsanix.library.model.extra.material;

import com.elsanix.library.interfaces.material.SearchFieldProxy;
import com.elsanix.library.model.SearchField;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class SearchFieldProxyInstance implements InvocationHandler {

    private final SearchField parent;
    private final SearchField field;

    private SearchFieldProxyInstance(SearchField parent, SearchField field) {
        this.parent = parent;
        this.field = field;
    }

    private SearchField getField() {
        return field;
    }

    private SearchField getParent() {
        return parent;
    }

    /**
     * Same as the three-argument form with a null parent.
     */
    public static SearchFieldProxy newInstance(SearchField field, Class[] types) {
        return newInstance(null, field, types);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Exceptions thrown by the field are unwrapped and rethrown as they are. The field
        // must be an instance of each method's declaring class.
        try {
            return method.invoke(field, args);
        } catch (InvocationTargetException e) {
            throw SearchFieldProxyInstance.<RuntimeException>rethrow(e.getCause());
        }
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException at the call site, lets a checked cause
     * be thrown without being declared; the return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * The types array must include SearchFieldProxy, or the cast of the new proxy fails with
     * ClassCastException.
     */
    public static SearchFieldProxy newInstance(SearchField parent, SearchField field, Class[] types) {
        return (SearchFieldProxy) Proxy.newProxyInstance(field.getClass().getClassLoader(),
                types,
                new SearchFieldProxyInstance(parent, field));
    }
}
