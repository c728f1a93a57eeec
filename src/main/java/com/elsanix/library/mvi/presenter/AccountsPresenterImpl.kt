/*
 * Drives an AccountsView: intents from the view (add account, switch account, sign in) and the
 * interactor's stream of account lists become AccountsState values passed to view.render. bind
 * must run first, because every observe method reads the lateinit view; it puts all five
 * subscriptions into one CompositeDisposable, which unbind disposes. Failures become an ErrorState
 * whose text can hold a clickable "click here" span. A click on it pushes the failed form into
 * sendOneTimeLinkObserver, whose chain posts the one-time login form on the io scheduler.
 * Rendering always happens on the main thread, through observeOn or scheduleDirect.
 */
package com.elsanix.library.mvi.presenter

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.elsanix.library.common.PostFormDataHelper
import com.elsanix.library.common.Prefs
import com.elsanix.library.exception.SignInException
import com.elsanix.library.manager.DialogsManager
import com.elsanix.library.model.PostFormData
import com.elsanix.library.model.PostResultContainer
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor
import com.elsanix.library.mvi.domain.AccountsState
import com.elsanix.library.mvi.model.FrontActivity
import com.elsanix.library.mvi.presenter.interfaces.AccountsPresenter
import com.elsanix.library.mvi.views.interfaces.AccountsView
import com.velvetro.utils.common.helpers.Logger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class AccountsPresenterImpl(
        private val interactor: AccountsInteractor,
        private val frontActivity: FrontActivity) : AccountsPresenter {
    /**
     * Set by bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var view: AccountsView

    companion object {
        val TAG: String = AccountsPresenterImpl::class.java.simpleName
    }

    /**
     * Holds every subscription made in bind, so one unbind call ends them all.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Fed only by the ClickableSpan built in spanErrorMessage; as a PublishSubject it passes a
     * click only to subscribers present at that moment.
     */
    private val sendOneTimeLinkObserver = PublishSubject.create<PostFormData>()

    /**
     * For each clicked form it looks for the "one_time_login" form and posts it on io. A failure
     * is logged, rendered as an error and swallowed through an empty source, so one failed post
     * does not end the chain. Each successful result dismisses the error dialog on the main
     * thread.
     */
    private fun observeSendOneTimeLinkIntent(): Disposable {
        return sendOneTimeLinkObserver
                .observeOn(Schedulers.io())
                .flatMap {
                    // When findForm gives null, the completed Completable becomes an empty
                    // Observable, so flatMap emits nothing for that click.
                    PostFormDataHelper.findForm(it, "one_time_login")?.let { form ->
                        Observable.fromCallable { interactor.form(form, "https://accounts.craigslist.org/login") }
                                .doOnError { e ->
                                    Logger.e("${TAG}", null, e)
                                    // doOnError runs on the io thread, so the render is posted to
                                    // the main thread; a non-SignInException casts to null and
                                    // shows the default status -1 error.
                                    AndroidSchedulers.mainThread().scheduleDirect {
                                        renderDefaultErrorState(e as? SignInException)
                                    }
                                }
                                .onErrorResumeNext(Observable.empty())
                    } ?: Completable.complete()
                            .toObservable<PostResultContainer>()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onExceptionResumeNext(ObservableSource<PostResultContainer> {
                    // After an Exception the chain switches to this source, which only logs and
                    // never signals its observer, so no later item or terminal event arrives.
                    Logger.d("${TAG}", "onExceptionResumeNext")
                })
                .doOnError {
                    // Reached only by Throwables that are not Exceptions, since
                    // onExceptionResumeNext above takes every Exception.
                    Logger.e("${TAG}", null, it)
                }
                .subscribe { DialogsManager.dismissErrorDialog() }
    }

    /**
     * Every intent schedules one sign-in task and maps at once to Unit, so the chain never waits
     * for a result; all outcomes are handled inside the task.
     */
    private fun observeSignInIntent(): Disposable {
        // The view emits on the main thread: the sign-in (network, and a wait for a running
        // sign-out whose end is posted to the main thread) runs on the io scheduler, outside this
        // subscription, so an unbind while it waits there (the drawer adds its header anew when a
        // sign-out changes its menu) does not drop it.
        return view.signInIntent()
                .map {
                    Schedulers.io().scheduleDirect {
                        // io worker threads do not prepare a Looper, so this normally logs null.
                        Logger.d("${TAG}", "Looper: ${Looper.myLooper()}")
                        // Every failure is caught here: one thrown out of this block would go to
                        // RxJavaPlugins.onError.
                        try {
                            interactor.signIn()
                        } catch (e: SignInException) {
                            // Status 2 starts the add-account flow with the last selected email
                            // prefilled (stored by the switch-account intent); any other status is
                            // shown as an error.
                            if (e.status == 2) {
                                // When get() returns null, a status 2 failure does nothing
                                // further.
                                frontActivity.get()?.let {
                                    interactor.addAccount(it, Bundle().apply {
                                        putString("email", Prefs.i().p().lastSelectedMail().get())
                                    })
                                }
                            } else {
                                // This block runs on an io thread, so the view is touched only
                                // from a main-thread task.
                                AndroidSchedulers.mainThread().scheduleDirect {
                                    view.render(AccountsState.ErrorState(spanErrorMessage(e)))
                                }
                            }
                        } catch (e: Exception) {
                            // Other failures are only logged; the view keeps its current state.
                            Logger.e("${TAG}", null, e)
                        }
                    }
                    Unit
                }
                .onExceptionResumeNext(ObservableSource<Unit> {
                    Logger.d("${TAG}.signInIntent.${hashCode()}", "onExceptionResumeNext")
                })
                .doOnError { Logger.d("${TAG}.signInIntent.${hashCode()}", "doOnError $it") }
                .doOnDispose { Logger.d("${TAG}.signInIntent.${hashCode()}", "doOnDispose") }
                .doOnComplete { Logger.d("${TAG}.signInIntent.${hashCode()}", "doOnComplete") }
                .doOnTerminate { Logger.d("${TAG}.signInIntent.${hashCode()}", "doOnTerminate") }
                .subscribe()
    }

    /**
     * Subscribes to the interactor on io and renders each list on the main thread: NoAccountsState
     * for an empty list, otherwise the list with the signed-in email.
     */
    private fun observeAccountsChangesInInteractor(): Disposable {
        return interactor.onAccountsChanges()
                .subscribeOn(Schedulers.io())
                .flatMap { t -> Observable.just(t) }
                .observeOn(AndroidSchedulers.mainThread())
                .onExceptionResumeNext(ObservableSource<List<String>> {
                    Logger.d("${TAG}.onAccountsChanges.${hashCode()}", "onExceptionResumeNext")
                    // After an Exception the default status -1 error is shown once, and then the
                    // stream stays silent.
                    renderDefaultErrorState(null)
                })
                .doOnError { e ->
                    Logger.e("${TAG}", null, e)
                    Logger.d("${TAG}.onAccountsChanges.${hashCode()}", "doOnError $e")
                    // Only a SignInException is rendered; other errors are just logged.
                    if (e is SignInException) {
                        renderDefaultErrorState(e)
                    }
                }
                .doOnDispose { Logger.d("${TAG}.onAccountsChanges.${hashCode()}", "doOnDispose") }
                .doOnComplete { Logger.d("${TAG}.onAccountsChanges.${hashCode()}", "doOnComplete") }
                .doOnTerminate { Logger.d("${TAG}.onAccountsChanges.${hashCode()}", "doOnTerminate") }
                .subscribe { t ->
                    if (t.isEmpty())
                        view.render(AccountsState.NoAccountsState)
                    else {
                        val currentUserEmail = interactor.signedInEmail
                        // With signedInEmail null and list ["a@x"], this renders
                        // AccountsListState("", ["a@x"]).
                        view.render(AccountsState.AccountsListState(currentUserEmail ?: "", t))
                    }
                }
    }

    /**
     * Picking an email other than the signed-in one signs out, stores it as the last selected mail
     * and renders SwitchAccountState. Picking the same one only calls notifyAccountsChanges. Work
     * runs on whatever thread the view emits on.
     */
    private fun observeSwitchToAccountIntent(): Disposable {
        return view.switchToAccountIntent()
                .map {
                    // TextUtils.equals counts two nulls as equal; a null signed-in email against
                    // any chosen email counts as different.
                    if (!TextUtils.equals(interactor.signedInEmail, it)) {
                        interactor.signOut()
                        Prefs.i().p().lastSelectedMail().put(it)
                        view.render(AccountsState.SwitchAccountState)
                        Logger.d("${TAG}.switchToAccountIntent.${hashCode()}", "Sign in as $it")
                    } else {
                        interactor.notifyAccountsChanges()
                    }
                    Unit
                }
                .onExceptionResumeNext(ObservableSource<Unit> {
                    renderDefaultErrorState(null)
                })
                .doOnError { e ->
                    Logger.e("${TAG}", null, e)
                    Logger.d("${TAG}.switchToAccountIntent.${hashCode()}", "doOnError $e")
                    if (e is SignInException) {
                        renderDefaultErrorState(e)
                    }
                }
                .doOnDispose { Logger.d("${TAG}.switchToAccountIntent.${hashCode()}", "doOnDispose") }
                .doOnComplete { Logger.d("${TAG}.switchToAccountIntent.${hashCode()}", "doOnComplete") }
                .doOnTerminate { Logger.d("${TAG}.switchToAccountIntent.${hashCode()}", "doOnTerminate") }
                .subscribe()
    }

    /**
     * Renders SwitchAccountState before starting the add flow; unlike the status 2 path in
     * sign-in, no email Bundle is passed.
     */
    private fun observeAddAccountIntent(): Disposable {
        return view.addAccountIntent()
                .map {
                    view.render(AccountsState.SwitchAccountState)
                    frontActivity.get()?.let {
                        interactor.addAccount(it)
                    }
                    Unit
                }
                .onExceptionResumeNext(ObservableSource<Unit> {
                    renderDefaultErrorState(null)
                })
                .doOnError { e ->
                    Logger.e("${TAG}", null, e)
                    Logger.d("${TAG}.addAccountIntent.${hashCode()}", "doOnError $e")
                    if (e is SignInException) {
                        renderDefaultErrorState(e)
                    }
                }
                .doOnDispose { Logger.d("${TAG}.addAccountIntent.${hashCode()}", "doOnDispose") }
                .doOnComplete { Logger.d("${TAG}.addAccountIntent.${hashCode()}", "doOnComplete") }
                .doOnTerminate { Logger.d("${TAG}.addAccountIntent.${hashCode()}", "doOnTerminate") }
                .subscribe()
    }

    /**
     * With no exception given, a SignInException with status -1 is built, so every caller gets an
     * ErrorState built the same way.
     */
    private fun renderDefaultErrorState(e: SignInException?) {
        val state =
                if (e != null) {
                    AccountsState.ErrorState(spanErrorMessage(e))
                } else {
                    AccountsState.ErrorState(spanErrorMessage(SignInException.Builder().status(-1).build()))
                }
        view.render(state)
    }

    /**
     * The exception message wins; only when it is null or empty is the form error used, and that
     * may itself be null.
     */
    private fun getErrorMessage(e: SignInException): String? {
        return if (e.message.isNullOrEmpty()) {
            e.resultForm?.error
        } else
            e.message
    }

    // Makes the "click here" part of the one-time login hint clickable; a click requests the link.
    private fun spanErrorMessage(e: SignInException): CharSequence {
        val msg = getErrorMessage(e)
        // A null or empty message yields an ErrorState holding "".
        if (!msg.isNullOrEmpty()) {
            val linkText = "click here"
            val needle = "$linkText to receive a one-time login link"
            // For "Error. click here to receive a one-time login link." the index is 7, so both
            // spans cover 7 to 17, the ten characters of "click here".
            val index = msg.indexOf(needle)
            val spanText = SpannableString(msg)

            // Without the needle the message is returned as plain text with no spans.
            if (index >= 0) {
                spanText.setSpan(UnderlineSpan(), index, index + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                spanText.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Sends the form from the failed attempt; with no resultForm the click
                        // does nothing.
                        e.resultForm?.let { sendOneTimeLinkObserver.onNext(it) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // super is not called, so ClickableSpan's default link color and underline
                        // are skipped; the underline comes from the UnderlineSpan above.
                        ds.color = Color.parseColor("#bf1717")
                    }
                }, index, index + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spanText
        }
        return ""
    }

    override fun unbind() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * view is assigned before the observe methods run, since each of them reads it while building
     * its chain.
     */
    override fun bind(view: AccountsView) {
        this.view = view
        compositeDisposable.add(observeAddAccountIntent())
        compositeDisposable.add(observeSwitchToAccountIntent())
        compositeDisposable.add(observeAccountsChangesInInteractor())
        compositeDisposable.add(observeSignInIntent())
        compositeDisposable.add(observeSendOneTimeLinkIntent())
    }
}
