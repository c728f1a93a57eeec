package com.velvetro.utils.common.helpers;

public final class ObjectComparator {

    private ObjectComparator() {
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
