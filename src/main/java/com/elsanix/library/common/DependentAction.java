/*
 * Named action that carries a success Runnable, a fallback Runnable and a map of other actions it
 * depends on, each tagged BEFORE or AFTER. Equality and hashing use only the name, so two
 * instances with the same name count as one map key.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import java.util.HashMap;

public final class DependentAction {
	private final HashMap<DependentAction, DependencyType> dependencies = new HashMap<DependentAction, DependentAction.DependencyType>();
	private final Runnable fallback;
	private final String name;
	private final Runnable success;

	public DependentAction(final String name, final Runnable success, final Runnable fallback) {
		// TextUtils.isEmpty rejects both null and "", which keeps name non-null for equals and
		// hashCode.
		if (TextUtils.isEmpty(name)) throw new RuntimeException("Dependent action name can not be empty");
		this.name = name;
		this.success = success;
		this.fallback = fallback;
	}

	/**
	 * Returns this so calls can be chained; a null action is ignored, and re-adding a same-named
	 * action replaces its stored type.
	 */
	public DependentAction dependency(final DependentAction action, final DependencyType type) {
		if (action != null) getDependencies().put(action, type);
		return this;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final DependentAction other = (DependentAction) o;
		return name.equals(other.name);
	}

	public HashMap<DependentAction, DependentAction.DependencyType> getDependencies() {
		return dependencies;
	}

	public Runnable getFallback() {
		return fallback;
	}

	public String getName() {
		return name;
	}

	public Runnable getSuccess() {
		return success;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	public enum DependencyType {
		BEFORE,
		AFTER
	}

}
