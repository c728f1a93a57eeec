/*
 * View contract that pushes Int state changes through a PublishSubject and renders BadgeState.
 */
package com.elsanix.library.mvi.views.interfaces

import com.elsanix.library.mvi.domain.BadgeState

import io.reactivex.subjects.PublishSubject

interface BadgeView : BaseView {

    fun stateChangedIntent(): PublishSubject<Int>

    fun render(state: BadgeState)

}
