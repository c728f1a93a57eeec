/*
 * The drawer header shows the selected account, a sign-in prompt or an add-account prompt, and
 * turns taps into intent streams for an accounts presenter. Each attach injects a presenter and
 * binds it to this view, and each detach unbinds it. render takes an accounts state and dispatches
 * on its type to private renderers, which set the toggle and text views and may emit more intents,
 * such as the sign-in status. signInFlag holds one pending sign-in intent across attaches: it is
 * armed when the views are set up and when switching accounts, and consumed by the first attached
 * moment.
 */
package com.elsanix.library.mvi.views.drawer

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.R
import com.elsanix.library.manager.DialogsManager
import com.elsanix.library.mvi.domain.AccountsState
import com.elsanix.library.mvi.presenter.interfaces.AccountsPresenter
import com.elsanix.library.mvi.views.interfaces.AccountsView
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.ResourcesManager
import com.velvetro.utils.common.managers.ToastManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.ViewById

open class DrawerHeaderView @JvmOverloads constructor(context: Context,
                       attrs: AttributeSet? = null,
                       defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), AccountsView {

    companion object {
        val TAG: String = DrawerHeaderView::class.java.simpleName
    }

    @Inject
    lateinit var presenter: AccountsPresenter

    /**
     * PublishSubjects emit only to subscribers present at the time, so an intent sent while
     * nothing is subscribed is lost; for that reason sign-in waits in signInFlag rather than being
     * emitted at once.
     */
    private val addAccountObserver = PublishSubject.create<Unit>()
    private val switchToEmailObserver = PublishSubject.create<String>()
    private val showEmailsListObserver = PublishSubject.create<List<String>>()
    private val hideEmailsListObserver = PublishSubject.create<Unit>()
    private val hideEmailsListThenUserSignInStatusObserver = PublishSubject.create<Boolean>()
    private val onActionObserver = PublishSubject.create<Unit>()
    private val signInObserver = PublishSubject.create<Unit>()
    private val userSignInStatusObserver = PublishSubject.create<Boolean>()

    /**
     * Holds a copy of the last non-empty account list; whether it is empty decides if a tap on the
     * text adds an account or toggles the list.
     */
    private var emails = ArrayList<String>()

    @ViewById(R.id.drawerMyAccountsIconToggleButton)
    lateinit var accountViewIconToggleButton: ToggleButton

    @ViewById(R.id.drawerMyAccountsText)
    lateinit var accountViewText: TextView

    /**
     * getAndSet(false) at each use makes one arming send at most one sign-in intent; the toggle
     * listener also reads it to choose which hide intent to send.
     */
    val signInFlag: AtomicBoolean = AtomicBoolean()

    /** The state the header shows, and whether the presenter bound on the last attach has handed it none yet. */
    private var shownState: AccountsState? = null
    private var rebound = false

    override fun onAttachedToWindow() {
        Logger.d(TAG, "bind")
        super.onAttachedToWindow()
        val app = CraigslistApplication_.getInstance()
        app.appComponent.inject(this)
        // The drawer's list adds its header anew on each change of its menu (the account rows that the header opens
        // are one), and the new presenter first hands it the accounts that it shows already: rendered again, they
        // would close the rows just opened.
        rebound = shownState != null
        // The flag is checked only after bind, so a sign-in intent is emitted once the presenter
        // holds this view.
        presenter.bind(this)

        // The first attach after onInitViews sends sign-in once; later attaches send nothing
        // unless renderSwitchAccountState armed the flag while detached.
        if (signInFlag.getAndSet(false)) {
            signInObserver.onNext(Unit)
        }
    }

    override fun onDetachedFromWindow() {
        Logger.d(TAG, "dispose")
        super.onDetachedFromWindow()
        presenter.unbind()
    }

    override fun render(state: AccountsState) {
        Logger.d(TAG, "Looper: ${Looper.myLooper()}, state: $state")
        // Only the first state after a re-attach can be skipped, and only if it equals the last
        // one shown; rebound is cleared here, so a later equal state renders in full.
        val shown = rebound && state == shownState
        rebound = false
        // shownState is updated even when rendering is skipped, so the next comparison uses the
        // latest state.
        shownState = state
        if (shown) {
            // The drawer subscribes anew when the main screen resumes (its list then adds the header anew): it still
            // gets the sign-in status, which it missed if the accounts came (or the last one went) while it was paused.
            if (state is AccountsState.AccountsListState && state.emails.isNotEmpty()) {
                // True when an email is selected and false when accounts exist but none is chosen,
                // as renderAccountsListState would send, but with no view change or toast; a list
                // state with no emails sends nothing here.
                userSignInStatusObserver.onNext(state.email.isNotEmpty())
            } else if (state is AccountsState.NoAccountsState) {
                userSignInStatusObserver.onNext(false)
            }
            return
        }
        when (state) {
            is AccountsState.SwitchAccountState -> renderSwitchAccountState()
            is AccountsState.AccountsListState -> renderAccountsListState(state)
            is AccountsState.NoAccountsState -> renderNoAccountsState()
            is AccountsState.ErrorState -> renderErrorState(state)
        }
    }

    @AfterViews
    open fun onInitViews() {

        // Checking shows the current emails, and nothing is sent if there are none; unchecking
        // hides the list, and while signInFlag is armed it also reports a signed-out status of
        // false.
        accountViewIconToggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!emails.isEmpty()) {
                    showEmailsListObserver.onNext(emails)
                }
            } else {

                if (signInFlag.get()) {
                    hideEmailsListThenUserSignInStatusObserver.onNext(false)
                } else {
                    hideEmailsListObserver.onNext(Unit)
                }
            }
        }

        // With no accounts, a tap sends onAction and then addAccount, in that order; otherwise it
        // flips the toggle, which fires the listener above.
        accountViewText.setOnClickListener { view: View ->
            if (emails.isEmpty()) {
                onActionObserver.onNext(Unit)
                addAccountObserver.onNext(Unit)
            } else {
                accountViewIconToggleButton.toggle()
            }
        }

        // Arms sign-in so that the next attach emits it.
        signInFlag.set(true)
    }

    override val args: Bundle? get() = null

    override fun onBackPressed() = false

    /**
     * Each intent method returns the same subject for the view's lifetime, so a presenter bound on
     * a later attach gets the same streams.
     */
    override fun addAccountIntent(): PublishSubject<Unit> = addAccountObserver

    override fun hideEmailsListIntent(): PublishSubject<Unit> = hideEmailsListObserver

    override fun hideEmailsListThenUserSignInStatusIntent(): PublishSubject<Boolean> = hideEmailsListThenUserSignInStatusObserver

    override fun onActionIntent(): Observable<Unit> = onActionObserver

    override fun showEmailsListIntent(): Observable<List<String>> = showEmailsListObserver

    override fun switchToAccountIntent(): PublishSubject<String> = switchToEmailObserver

    override fun signInIntent(): Observable<Unit> = signInObserver

    override fun userSignInStatusIntent(): PublishSubject<Boolean> = userSignInStatusObserver

    private fun renderAccountsListState(state: AccountsState.AccountsListState) {
        if (!state.emails.isEmpty()) {
            emails.clear()
            emails.addAll(state.emails)
            // Unchecking fires the toggle listener only if the button was checked, which then
            // sends a hide intent.
            accountViewIconToggleButton.isChecked = false
            accountViewIconToggleButton.visibility = View.VISIBLE
            val drawable = ResourcesManager.getInstance(context).getDrawable(R.drawable.ic_nav_person)
            accountViewText.setCompoundDrawables(drawable, null, null, null)
            accountViewText.isEnabled = true

            // An empty email means accounts exist but none is selected: the text shows the sign-in
            // prompt and the status is false; otherwise a toast and the email are shown and the
            // status is true.
            if (state.email.isEmpty()) {
                accountViewText.setText(R.string.common_sign_in)
                userSignInStatusObserver.onNext(false)
            } else {
                val message = ResourcesManager.getInstance().getString(R.string.common_signed_in_as, state.email)
                ToastManager.getInstance().showToast(message, Toast.LENGTH_LONG)
                accountViewText.text = state.email
                userSignInStatusObserver.onNext(true)
            }

            Logger.d(TAG, "accountViewText.text: ${accountViewText.text}")
        } else {
            renderNoAccountsState()
        }
    }

    private fun renderCleanState() {
        accountViewIconToggleButton.visibility = View.GONE
        accountViewText.setCompoundDrawables(null, null, null, null)
    }

    private fun renderErrorState(state: AccountsState.ErrorState) {
        // An empty error message shows no dialog.
        if (state.error.length > 0) {
            DialogsManager.showErrorDialog(R.string.common_oops, state.error)
        }
    }

    private fun renderNoAccountsState() {
        // Sent before the views change, whether or not the list was open.
        hideEmailsListThenUserSignInStatusObserver.onNext(false)
        Logger.d(TAG, "renderNoAccountsState")
        emails.clear()
        // Removes the toggle and the icon, then the add-account icon is put back on the text.
        renderCleanState()
        val drawable = ResourcesManager.getInstance(context).getDrawable(R.drawable.ic_nav_add_account)
        accountViewText.setCompoundDrawables(drawable, null, null, null)
        accountViewText.isEnabled = true
        accountViewText.setText(R.string.fragment_my_accounts_add_account)
        Logger.d(TAG, "accountViewText.text: ${accountViewText.text}")
    }

    private fun renderSwitchAccountState() {
        // Arms the sign-in intent: sent now while the header is attached, else on the next attach.
        signInFlag.set(true)
        // The flag is set just above, so if this unchecks the button the listener sends
        // hideEmailsListThenUserSignInStatus(false) and not a plain hide.
        accountViewIconToggleButton.isChecked = false
        renderCleanState()
        // A disabled view gets no clicks, so taps do nothing while the switch is pending.
        accountViewText.isEnabled = false
        accountViewText.setText(R.string.common_please_wait)
        onActionObserver.onNext(Unit)
        // When detached, the flag stays set and onAttachedToWindow sends sign-in instead.
        if (isAttachedToWindow && signInFlag.getAndSet(false)) {
            signInObserver.onNext(Unit)
        }
    }
}
