package com.elsanix.library.manager;

import com.elsanix.library.common.Prefs;

/**
 * The settings of the user's saved-search agents that go to the agents server with the push
 * token.
 */
public final class AgentsHelper {

    private AgentsHelper() {
    }

    /**
     * Whether the user asked for no alerts at night (settings switch "night pause").
     */
    public static Boolean hasNightPause() {
        return Prefs.i().p().nightPause().get();
    }
}
