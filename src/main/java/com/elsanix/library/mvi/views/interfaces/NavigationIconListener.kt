/*
 * A single callback for a navigation icon press that returns a Boolean.
 */
package com.elsanix.library.mvi.views.interfaces

interface NavigationIconListener {

    fun onNavigationIconPressed(): Boolean

}
