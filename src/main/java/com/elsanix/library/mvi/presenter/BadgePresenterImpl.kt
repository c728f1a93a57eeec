/*
 * Forwards badge counts from the interactor to a BadgeView. bind stores the view and subscribes to
 * the interactor's state stream, with results delivered on the Android main thread. Each value is
 * rendered as a CountState. Only then does bind call update, so anything that update makes the
 * stream emit already has a subscriber. unbind disposes that subscription.
 */
package com.elsanix.library.mvi.presenter

import com.elsanix.library.mvi.data.interfaces.BadgeInteractor
import com.elsanix.library.mvi.domain.BadgeState
import com.elsanix.library.mvi.presenter.interfaces.BadgePresenter
import com.elsanix.library.mvi.views.interfaces.BadgeView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BadgePresenterImpl(private val interactor: BadgeInteractor) : BadgePresenter {
    companion object {
        val TAG: String = BadgePresenterImpl::class.java.simpleName
    }

    private lateinit var view: BadgeView
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    // BEGIN Intent
    private fun observeOnStateChangesObserver(): Disposable{
        return interactor.onStateChangesObserver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    view.render(BadgeState.CountState(it))
                }
    }
    // END Intent

    override fun unbind() {
        // Once disposed, a CompositeDisposable disposes anything added to it later at once, so a
        // bind after unbind renders nothing.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    override fun bind(view: BadgeView) {
        this.view = view

        compositeDisposable.add(observeOnStateChangesObserver())

        interactor.update()
    }
}
