/*
 * Presenter contract fixed to BadgeView, adding nothing beyond bind and unbind.
 */
package com.elsanix.library.mvi.presenter.interfaces

import com.elsanix.library.mvi.views.interfaces.BadgeView

interface BadgePresenter : Presenter<BadgeView>
