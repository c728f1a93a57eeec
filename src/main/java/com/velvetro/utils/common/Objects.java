/*
 * Gives null-safe equality and one hash over several values.
 */
package com.velvetro.utils.common;

import java.util.Arrays;

/**
 * java.util.Objects for API levels below 19.
 */
public final class Objects {

    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        // The values array itself is hashed, so hash() with no arguments gives 1.
        return Arrays.hashCode(values);
    }
}
