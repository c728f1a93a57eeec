/*
 * Forwards badge counts without any view: bind injects a badge presenter and hands it this object,
 * render turns each count state into a number on the stateChangedIntent subject, and unbind
 * releases the presenter.
 */
package com.elsanix.library.mvi.views.drawer

import android.os.Bundle
import android.os.Looper

import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.mvi.domain.BadgeState
import com.elsanix.library.mvi.presenter.interfaces.BadgePresenter
import com.elsanix.library.mvi.views.interfaces.BadgeView
import com.elsanix.library.mvi.views.interfaces.ViewBinder
import com.velvetro.utils.common.helpers.Logger

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class MenuItemBadgeView : ViewBinder, BadgeView {

    companion object {
        val TAG: String = MenuItemBadgeView::class.java.simpleName
    }

    @Inject
    lateinit var presenter: BadgePresenter

    /**
     * Being a PublishSubject, it drops counts emitted while nothing is subscribed.
     */
    private val stateChangesObserver = PublishSubject.create<Int>()

    override fun bind() {
        val app = CraigslistApplication_.getInstance()
        app.appComponent.inject(this)
        presenter.bind(this)
    }

    override fun unbind() {
        presenter.unbind()
    }

    override fun render(state: BadgeState) {
        Logger.d(TAG, "Looper: ${Looper.myLooper()}, state: $state")
        // CountState is the only state handled here; any other state is ignored.
        when (state) {
            is BadgeState.CountState -> renderCountState(state)
        }
    }

    override val args: Bundle? get() = null

    override fun onBackPressed() = false

    override fun stateChangedIntent(): PublishSubject<Int> = stateChangesObserver

    private fun renderCountState(state: BadgeState.CountState) {
        Logger.d(TAG, "BadgeState: $state")
        stateChangesObserver.onNext(state.count)
    }
}
