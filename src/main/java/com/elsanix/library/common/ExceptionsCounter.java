/*
 * Collects non-null exceptions in a lazily created list so callers can check how many were saved;
 * the count starts at zero.
 */
package com.elsanix.library.common;

import java.util.ArrayList;
import java.util.List;

public final class ExceptionsCounter {
	private List<Exception> exceptions;

	public int count() {
		return getExceptions().size();
	}

	public List<Exception> getExceptions() {
		if (exceptions == null) exceptions = new ArrayList<Exception>();
		return exceptions;
	}

	public boolean hasCount(final int count) {
		return count() == count;
	}

	public void save(final Exception ex) {
		if (ex != null) getExceptions().add(ex);
	}

}
