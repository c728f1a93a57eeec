/*
 * Null-safe equality where two nulls are equal, and varargs hashing through Arrays.hashCode.
 */
package com.elsanix.library.common;

import java.util.Arrays;

public final class Objects {
	public static boolean equals(final Object a, final Object b) {
		return a == b || (a != null && a.equals(b));
	}

	public static int hash(final Object... values) {
		return Arrays.hashCode(values);
	}
}
