package com.elsanix.library.mvi.views.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elsanix.library.CraigslistApplication
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.mvi.domain.SignedInState
import com.elsanix.library.mvi.presenter.interfaces.SignedInPresenter
import com.elsanix.library.mvi.views.interfaces.RouterProvider
import com.elsanix.library.mvi.views.interfaces.SignedInView
import com.elsanix.library.mvi.views.interfaces.ToolbarAccessor
import com.jakewharton.rxbinding3.view.clicks
import com.velvetro.utils.common.helpers.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

class SignedInFragment: Fragment(), SignedInView {
    private val signedInOpenAppButton: View get() = view!!.findViewById(R.id.signedInOpenAppButton)
    private val signedInManageAccountButton: View get() = view!!.findViewById(R.id.signedInManageAccountButton)
    private val signedInExitButton: View get() = view!!.findViewById(R.id.signedInExitButton)

    private val TAG = SignedInFragment::class.java.simpleName

    @Inject
    lateinit var presenter: SignedInPresenter

    @Inject
    lateinit var app: CraigslistApplication

    // region Observers intent handlers
    private val backPressObserver: PublishSubject<Unit> = PublishSubject.create<Unit>()
    // endregion

    // region Lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Injection must finish here, before onViewCreated binds the presenter.
        CraigslistApplication_
            .getInstance()
            .appComponent
            .inject(this)

        return inflater.inflate(R.layout.fragment_mvi_signed_in, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbind with the view, because the click intents are built on this view's buttons.
        presenter.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind only after inflation, since the intents read the synthetic button references.
        presenter.bind(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adjustToolbar()
    }
    // endregion

    // region UI Intents
    override fun displayPageIntent(): Observable<Unit> {
        // Emits once per subscription, so each bind asks for the page once.
        return Observable.just(Unit)
    }

    override fun manageAccountIntent() = signedInManageAccountButton.clicks()

    override fun exitIntent() = signedInExitButton.clicks()

    override fun openAppIntent() = signedInOpenAppButton.clicks()

    override fun backPressedIntent(): Observable<Unit> = backPressObserver
    // endregion

    // region View implementation
    override val router: Router get() {
        // The parent fragment must implement RouterProvider, or this cast throws.
        val routerProvider = parentFragment as RouterProvider
        return routerProvider.router
    }

    override val args: Bundle? get() {
        return arguments
    }

    override fun render(state: SignedInState) {
        Logger.d(TAG, "State: ${state::class.java.simpleName}")
        // Only CompletedState is rendered; other states are just logged.
        if (state is SignedInState.CompletedState) {
            renderCompletedState()
        }
    }
    // endregion

    // region Helper functions
    override fun backgroundDrawable(): Drawable {
        return ColorDrawable(Color.WHITE)
    }

    /**
     * Back is always reported as consumed and handed to the presenter through the back intent.
     */
    override fun onBackPressed(): Boolean {
        backPressObserver.onNext(Unit)
        return true
    }

    /**
     * Another screen may have changed the toolbar while this one was hidden, so it is set again
     * when shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            adjustToolbar()
        }
    }

    private fun adjustToolbar() {
        (activity as? ToolbarAccessor)?.let { accessor ->
            accessor.hideNavigationIcon()
        }
    }

    private fun renderCompletedState() {
    }
    // endregion
}
