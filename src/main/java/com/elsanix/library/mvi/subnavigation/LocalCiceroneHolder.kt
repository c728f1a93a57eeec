/*
 * Hands out one Cicerone per container tag, creating it on the first request and returning the
 * cached instance afterwards, so every caller using a tag shares its Router and NavigatorHolder.
 */
package com.elsanix.library.mvi.subnavigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

class LocalCiceroneHolder {

    /**
     * Keyed by container tag; entries are never removed, so each Cicerone lives as long as this
     * holder.
     */
    private val containers = HashMap<String, Cicerone<Router>>()

    fun getCicerone(containerTag: String): Cicerone<Router> {
        return when (containers.containsKey(containerTag)) {
            true -> containers[containerTag]!!
            else -> {
                val cicerone = Cicerone.create()
                containers[containerTag] = cicerone
                return cicerone
            }
        }
    }
}
