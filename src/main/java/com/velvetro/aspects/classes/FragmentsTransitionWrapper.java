/*
 * Wraps an AFragmentsTransition annotation so that two wrappers are equal, and hash alike, when
 * the ten attribute values read here match: target, page, animate, animationIn, animationOut,
 * restoreState, reverseAnimation, uniquePage, retryDelayWhenAnimating and stack. This lets a
 * transition setting act as a value key in hash-based collections.
 */
package com.velvetro.aspects.classes;

import com.velvetro.aspects.annotations.AFragmentsTransition;

public final class FragmentsTransitionWrapper
{
	/**
	 * Must be non-null, because equals and hashCode dereference it without a check.
	 */
	private AFragmentsTransition transaction;

	public FragmentsTransitionWrapper(AFragmentsTransition transaction)
	{
		this.transaction = transaction;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FragmentsTransitionWrapper that = (FragmentsTransitionWrapper) o;

		if (transaction.target() != that.transaction.target()) return false;
		if (transaction.page() != that.transaction.page()) return false;
		if (transaction.animate() != that.transaction.animate()) return false;
		if (transaction.animationIn() != that.transaction.animationIn()) return false;
		if (transaction.animationOut() != that.transaction.animationOut()) return false;
		if (transaction.restoreState() != that.transaction.restoreState()) return false;
		if (transaction.reverseAnimation() != that.transaction.reverseAnimation()) return false;
		if (transaction.uniquePage() != that.transaction.uniquePage()) return false;
		// The retry delay is compared as a primitive long value.
		if (transaction.retryDelayWhenAnimating() != that.transaction.retryDelayWhenAnimating()) return false;
		return transaction.stack() == that.transaction.stack();
	}

	@Override
	public int hashCode()
	{
		// Builds a 31-multiplier hash over the same attributes that equals compares, so equal
		// wrappers hash equally; each boolean adds 1 or 0.
		int result = transaction.target();
		result = 31 * result + transaction.page();
		result = 31 * result + (transaction.animate() ? 1 : 0);
		result = 31 * result + transaction.animationIn();
		result = 31 * result + transaction.animationOut();
		result = 31 * result + (transaction.restoreState() ? 1 : 0);
		result = 31 * result + (transaction.reverseAnimation() ? 1 : 0);
		result = 31 * result + (transaction.uniquePage() ? 1 : 0);
		// Folds the 64-bit delay into 32 bits by XOR-ing its high and low halves; for a delay of
		// 500 the high half is 0, so the result is 500.
		result = 31 * result + (int) (transaction.retryDelayWhenAnimating() ^ (transaction.retryDelayWhenAnimating() >>> 32));
		result = 31 * result + (transaction.stack() ? 1 : 0);
		return result;
	}
}
