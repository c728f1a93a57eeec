package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.SettingsView

/**
 * Presenter bound to a SettingsView; adds nothing to the base bind/unbind contract.
 */
interface SettingsPresenter : Presenter<SettingsView>
