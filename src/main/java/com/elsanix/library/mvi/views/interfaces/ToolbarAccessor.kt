/*
 * Gives access to an androidx Toolbar instance, with commands to show or hide its navigation icon
 * and web-view menu item, show a night icon, and set its title.
 */
package com.elsanix.library.mvi.views.interfaces

import androidx.appcompat.widget.Toolbar

interface ToolbarAccessor {
    val toolbarInstance: Toolbar

    fun showNavigationIcon()

    fun hideNavigationIcon()

    fun showNightNavigationIcon()

    fun showWebViewMenuItem()

    fun hideWebViewMenuItem()

    fun setToolbarTitle(title: CharSequence)

}
