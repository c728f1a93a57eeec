/*
 * Records which actions have been triggered and decides, on each trigger, whether to run the
 * action's success or fallback Runnable from the recorded states of its dependencies.
 */
package com.elsanix.library.common;

import java.util.HashMap;

public final class DependentActionsController {
	private final HashMap<DependentAction, Boolean> actionsStates = new HashMap<DependentAction, Boolean>();

	private HashMap<DependentAction, Boolean> getActionsStates() {
		return actionsStates;
	}

	/**
	 * Synchronized, so the state map is read and written by one thread at a time, and the chosen
	 * Runnable also runs while the lock is held.
	 */
	public synchronized void action(final DependentAction action) {
		if (action != null) {
			// The action is marked as run before its dependencies are checked, so it counts as run
			// even when its fallback is chosen.
			getActionsStates().put(action, true);
			final HashMap<DependentAction, DependentAction.DependencyType> dependencies = action.getDependencies();
			boolean allowed = true;
			if (dependencies != null && dependencies.size() > 0) {
				for (final DependentAction dependencyAction : dependencies.keySet()) {
					final DependentAction.DependencyType type = dependencies.get(dependencyAction);
					// Any single failing dependency forces the fallback; e.g. with A BEFORE and B
					// AFTER, triggering after B but before A runs success, while triggering after
					// A runs fallback.
					switch (type) {
						case BEFORE:
							final Boolean beforeDependencyRan = getActionsStates().get(dependencyAction);
							if (beforeDependencyRan != null && beforeDependencyRan) allowed = false;
							break;

						case AFTER:
							final Boolean afterDependencyRan = getActionsStates().get(dependencyAction);
							if (afterDependencyRan == null || !afterDependencyRan) allowed = false;
							break;

						default:
							break;
					}
				}
			}
			if (allowed) {
				final Runnable success = action.getSuccess();
				if (success != null) success.run();
			} else {
				final Runnable fallback = action.getFallback();
				if (fallback != null) fallback.run();
			}
		}
	}

}
