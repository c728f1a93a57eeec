/*
 * Told whether Zendesk reports updated requests: switchOn if so, otherwise switchOff.
 */
package com.velvetro.aspects.classes

interface ZendeskNavigationCallback {
    fun switchOn()

    fun switchOff()
}
