/*
 * Connects the Android AccountManager, stored preferences, the HTTP client and the accounts
 * manager helper, and publishes the list of available emails to subscribers. A BehaviorSubject
 * holds the latest list. It is pushed on system account updates, around sign-in attempts and after
 * a sign-out completes. Three atomic flags coordinate threads: signIn and signInForm spin until
 * signOutWaiter clears, pendingSignIn lets only one stored-email sign-in run at a time, and
 * pendingSignInCall stops the sign-out callback from emitting while signIn is running. Async
 * sign-ins run on the RxJava io scheduler and report SignInException as an error broadcast.
 */
package com.elsanix.library.mvi.data

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.OnAccountsUpdateListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import com.elsanix.agents.client.LLAgentsClient
import com.elsanix.agents.plugin.settings.SettingsRestPlugin
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface
import com.elsanix.library.CraigslistApplication
import com.elsanix.library.R
import com.elsanix.library.common.AccountHelper
import com.elsanix.library.common.Constants
import com.elsanix.library.common.CraigslistAccountsManager
import com.elsanix.library.common.Prefs
import com.elsanix.library.core.parser.response.PostResultContainerResponse
import com.elsanix.library.exception.SignInException
import com.elsanix.library.model.ContentSourceConfig
import com.elsanix.library.model.PostFormData
import com.elsanix.library.model.PostResultContainer
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor
import com.elsanix.library.net.ApiClient
import com.elsanix.library.net.CraigslistCookieStore_
import com.velvetro.app.VelvetroApplication
import com.velvetro.utils.common.device.Compatibility
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.managers.BroadcastManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import org.jetbrains.anko.doAsync
import org.springframework.http.HttpHeaders

class AccountsInteractorImpl(
    private val app: CraigslistApplication,
    private val apiClient: ApiClient,
    private val config: ContentSourceConfig
) : AccountsInteractor {

    companion object {
        private val TAG = AccountsInteractorImpl::class.java.simpleName
    }

    /**
     * Hands the latest email list to each new subscriber at once; there is nothing to replay until
     * the first onNext.
     */
    private val onAccountsChangesEmitter: BehaviorSubject<List<String>> = BehaviorSubject.create()

    /**
     * True for the whole body of signIn, including its wait, so signOutThenNotify leaves the
     * emission to signIn.
     */
    private val pendingSignInCall = AtomicBoolean()
    /**
     * Guards the stored-email sign-in so that only one runs at a time.
     */
    private val pendingSignIn = AtomicBoolean()
    /**
     * True from the start of a sign-out until its completion callback runs; sign-in paths spin on
     * it.
     */
    private val signOutWaiter = AtomicBoolean()

    init {
        // accountManager is a getter with no backing field, so using it before its declaration is
        // fine; with updateImmediately true the listener also fires once right after registration,
        // on the main looper.
        accountManager.addOnAccountsUpdatedListener(object : OnAccountsUpdateListener {
            override fun onAccountsUpdated(accounts: Array<Account>?) {
                onAccountsChangesEmitter.onNext(availableEmailsList)
            }
        }, Handler(Looper.getMainLooper()), true)
    }

    private fun broadcastSilentSignIn() {
        val intent = Intent("com.brisatia.googleplay.craig.freever.INTENT_ACTION_SIGNED_IN_SILENTLY")
        intent.putExtra("EXTRA_STATUS_CODE", 0)
        BroadcastManager.getInstance().sendBroadcast(intent)
    }

    /**
     * Looked up from app on every access rather than cached.
     */
    private val accountManager: AccountManager
        get() = AccountManager.get(app)

    /**
     * Falls back to an empty array when the lookup returns null, so loops over it simply do
     * nothing.
     */
    private val accounts: Array<Account?>
        get() = accountManager.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE) ?: arrayOfNulls(0)

    /**
     * Emits the current list before the work starts, then runs bg on an io thread and emits again
     * only if bg completes; a SignInException is broadcast with its status instead, without a
     * second emission.
     */
    private fun signInCall(bg: () -> Unit) {
        onAccountsChangesEmitter.onNext(availableEmailsList)
        Observable.fromCallable<Unit> {
            try {
                bg()
                onAccountsChangesEmitter.onNext(availableEmailsList)
            } catch (e: SignInException) {
                CraigslistAccountsManager.broadcastError(e.status)
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Clears the stored email first, so a later signIn finds nothing to sign in with; the flag is
     * raised before the sign-out starts so waiters block until the callback lowers it.
     */
    private fun signOutThenNotify() {
        Prefs.i().p().lastSelectedMail().put("")
        signOutWaiter.set(true)
        CraigslistAccountsManager.signOut(false, Runnable {
            // When signIn is running it emits the list itself, in its finally block or on its
            // early return, so this emission is skipped.
            if (!pendingSignInCall.get()) {
                onAccountsChangesEmitter.onNext(availableEmailsList)
            }
            signOutWaiter.set(false)
        })
    }

    override fun addAccount(activity: Activity, bundle: Bundle?) {
        // Passing the activity lets the authenticator start its own screen; the callback and
        // handler are null, so no result is observed here.
        if (Compatibility.isActivityAlive(activity)) {
            accountManager.addAccount(
                activity.getString(R.string.authenticator_account_type),
                null, null, bundle, activity, null, null
            )
        }
    }

    override fun createAccount(app: Context, handle: CharSequence, password: CharSequence, shareEmail: Boolean) {
        val email = handle.toString()
        val actualSavedEmails = AccountHelper.getActualSavedEmails()
        if (shareEmail) actualSavedEmails.add(email) else actualSavedEmails.remove(email)
        Prefs.i().p().savedEmailsToShare().put(actualSavedEmails)
        Prefs.i().p().lastSelectedMail().put(email)

        // update plugin data
        doAsync {
            // Runs on a doAsync background thread, so the account work below does not wait for the
            // plugin.
            val plugin = LLAgentsClient.getInstance().pickPlugin(
                SettingsRestPlugin::class.java) as SettingsRestPluginInterface
            plugin.settings(
                SettingsRestPlugin.Builder()
                    .attr("emails", actualSavedEmails)
                    .nightPause(Prefs.ensureContext(app).p().nightPause().get())
                    .create()
            )
        }

        val account = Account(email, Constants.CRAIGSLIST_ACCOUNT_TYPE)
        val accountManager = accountManager
        val pass = StringBuilder(password).toString()
        // addAccountExplicitly returns false when the account already exists; the password is then
        // updated instead, and the list is sent as no account change of the system will.
        if (!accountManager.addAccountExplicitly(account, pass, null)) {
            accountManager.setPassword(account, pass)
            notifyAccountsChanges()
        }
        CraigslistAccountsManager.setAccountEmailsDisabled(account, !shareEmail)
        // The listener only logs, and currentAccountNotFound is ignored; iterateWithKey is driven
        // by the new account's name.
        CraigslistAccountsManager(object : CraigslistAccountsManager.CraigslistAccountsManagerListener {
            private val TAG = CraigslistAccountsManager::class.java.simpleName
            override fun currentAccount(accountManager: AccountManager, account: Account) {
                Logger.d(TAG, "currentAccount($accountManager, $account)")
            }

            override fun accountSame(accountManager: AccountManager, isSame: Boolean) {
                Logger.d(TAG, "accountSame($accountManager, $isSame)")
            }

            override fun currentAccountNotFound() {}
            override fun noAccountsFound() {
                Logger.d(TAG, "noAccountsFound()")
            }

            override fun accountState(accountManager: AccountManager, account: Account, state: String) {
                Logger.d(TAG, "accountState($accountManager, $account, $state)")
            }

            override fun account(accountManager: AccountManager, account: Account) {
                Logger.d(TAG, "account($accountManager, $account)")
            }
        }).iterateWithKey(account.name)
    }

    override fun ensureUserSignIn(email: String) {
        CraigslistAccountsManager.ensureUserSignIn(email)
    }

    override fun form(form: PostFormData, referer: String): PostResultContainer {
        val headers = HttpHeaders()
        headers.add("Referer", referer)
        // The Referer header is attached to the form before it is posted; the result is parsed
        // through PostResultContainerResponse.
        form.headers(headers)
        return apiClient.form(form, PostResultContainerResponse::class.java, PostResultContainer::class.java) as PostResultContainer
    }

    override val availableEmailsList get() = CraigslistAccountsManager.getAvailableEmailsList()
    /**
     * Yields "" while the cookie store reports no login, even if an email is still stored.
     */
    override val signedInEmail get() = if (isSignedIn()) Prefs.i().p().lastSelectedMail().get() else ""

    override fun isEmailAddress(email: String?) = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    override fun isSignedIn() = CraigslistCookieStore_.getInstance_(app).isLoggedIn

    override fun notifyAccountsChanges() {
        onAccountsChangesEmitter.onNext(availableEmailsList)
    }

    override fun onAccountsChanges(): Observable<List<String>> {
        return onAccountsChangesEmitter
    }

    override fun oneTimeSignedIn(email: String) {
        val account = Account(email, Constants.CRAIGSLIST_ACCOUNT_TYPE)
        val accountManager = accountManager
        // Adds the account without a password; if it already exists, the false result is ignored
        // and the user data is still set.
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setUserData(account, "active", "true")
        Prefs.i().p().lastSelectedMail().put(email)
    }

    /**
     * Removes only the account whose name matches the signed-in email; when signed out,
     * signedInEmail is "", which no account name is expected to match.
     */
    override fun removeAccount(activity: Activity) {
        val signedInEmail = signedInEmail
        for (account in accounts) {
            if (TextUtils.equals(account!!.name, signedInEmail)) {
                // API 22 and later take the overload with an activity and a Bundle result, older
                // levels the Boolean one; both callbacks run on the UI handler and sign out once
                // the future is done.
                if (Compatibility.atLeastLollipop22()) accountManager.removeAccount(
                    account, activity, AccountManagerCallback<Bundle> { future ->
                        if (future.isDone) signOutThenNotify()
                    }, VelvetroApplication.UI_HANDLER)
                else accountManager.removeAccount(
                    account, AccountManagerCallback<Boolean> { future ->
                        if (future.isDone) signOutThenNotify()
                    }, VelvetroApplication.UI_HANDLER)
            }
        }
    }

    override fun resetPasswordForm() = apiClient.resetPasswordForm()

    /**
     * Blocks the calling thread. When already signed in it only emits. Otherwise one caller signs
     * in with the stored email and a fresh login form, and its finally block emits even when
     * signInSync throws. A concurrent caller skips without emitting.
     */
    override fun signIn() {
        try {
            pendingSignInCall.set(true)
            // wait until a running sign-out has finished
            while (signOutWaiter.get()) Thread.yield()
            if (isSignedIn()) {
                onAccountsChangesEmitter.onNext(availableEmailsList)
                return
            }
            // Example: two threads arrive together; the first reads false and proceeds, the second
            // reads true and skips.
            if (!pendingSignIn.getAndSet(true)) {
                Logger.d(TAG, "Set pendingSignIn to true")
                try {
                    val currentSavedEmail = Prefs.i().p().lastSelectedMail().get()
                    // An empty or missing stored email, as left by a sign-out, skips the network
                    // call.
                    if (!currentSavedEmail.isNullOrEmpty()) {
                        CraigslistAccountsManager.signInSync(currentSavedEmail, signInForm())
                    }
                } finally {
                    Logger.d(TAG, "Set pendingSignIn to false")
                    pendingSignIn.set(false)
                    onAccountsChangesEmitter.onNext(availableEmailsList)
                }
            } else {
                Logger.d(TAG, "Skip loading since the pendingSignIn is true")
            }
        } finally {
            pendingSignInCall.set(false)
        }
    }

    override fun signInAsync(email: String, password: String, container: PostResultContainer) {
        // Password sign-in; unlike the other two overloads it sends no silent sign-in broadcast.
        signInCall {
            CraigslistAccountsManager.signInSync(email, password, container)
        }
    }

    override fun signInForm(): PostResultContainer {
        // wait until a running sign-out has finished: the site answers a session it still holds
        // with the account's home page, and a late sign-out would end the next session
        while (signOutWaiter.get()) Thread.yield()
        return apiClient.loginHome()
    }

    override fun signOut() {
        signOutThenNotify()
    }

    override fun signUpForm() = apiClient.signUpForm()

    /**
     * The three URL formats come straight from the content source config.
     */
    override fun urlLoginFormat() = config.urlLoginFormat()
    override fun urlResetPasswordFormat() = config.urlResetPasswordFormat()
    override fun urlSignUpFormat() = config.urlSignUpFormat()

    override fun signInAsync(email: String, container: PostResultContainer) {
        signInCall {
            CraigslistAccountsManager.signInSync(email, container)
            broadcastSilentSignIn()
        }
    }

    override fun signInForm(form: PostFormData) = apiClient.loginForm(form)

    override fun signInAsync(email: String, posting: Boolean, container: PostResultContainer) {
        signInCall {
            CraigslistAccountsManager.signInSync(email, posting, container)
            broadcastSilentSignIn()
        }
    }
}
