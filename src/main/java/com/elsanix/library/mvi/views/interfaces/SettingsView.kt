/*
 * Settings screen contract: a Unit load intent, a stream of clicked DrawerItem values, and a
 * SettingsState renderer.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.model.DrawerItem
import com.elsanix.library.mvi.domain.SettingsState

import io.reactivex.Observable

interface SettingsView : BaseView {

    fun loadIntent(): Observable<Unit>

    fun settingsListViewClicksIntent(): Observable<DrawerItem>

    fun render(state: SettingsState)
}
