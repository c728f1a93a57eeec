/*
 * Drives the account-created screen by turning the view's intent streams into actions. Binding
 * subscribes to four streams: page display, sign-in, exit and back press. All four subscriptions
 * go into one CompositeDisposable, which unbind disposes. The display stream builds an HTML
 * description from the email in the view's arguments and a settings deep link, replaces each link
 * with a custom clickable span, and renders a completed state. Sign-in routes back to the sign-in
 * screen, while exit and back press finish the activity.
 */
package com.elsanix.library.mvi.presenter

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.elsanix.library.CraigslistApplication
import com.elsanix.library.R
import com.elsanix.library.mvi.Screens
import com.elsanix.library.mvi.domain.AccountCreatedState
import com.elsanix.library.mvi.presenter.interfaces.AccountCreatedPresenter
import com.elsanix.library.mvi.presenter.interfaces.finishActivity
import com.elsanix.library.mvi.views.interfaces.AccountCreatedView
import com.velvetro.utils.common.device.Compatibility
import com.velvetro.utils.common.helpers.string.HtmlHelper
import com.velvetro.utils.common.managers.ResourcesManager
import com.velvetro.utils.common.managers.SystemManager
import com.velvetro.utils.common.managers.ToastManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AccountCreatedPresenterImpl(
        private val app: CraigslistApplication
) : AccountCreatedPresenter {
    companion object { val TAG = AccountCreatedPresenterImpl::class.java.simpleName }
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set only by bind. Any stream setup, or a first read of the lazily loaded email, before bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var view: AccountCreatedView

    // region Attributes
    internal val email: String by lazy { view.args?.getString("email") ?: "" }
    // endregion

    // region Unbind
    override fun unbind() {
        // Disposing the composite ends every intent subscription added in bind at once.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
    // endregion

    // region Bind
    override fun bind(view: AccountCreatedView) {
        // The view must be assigned first, because each observe method reads it to get its intent
        // stream.
        this.view = view

        // #1 Build and render the page
        compositeDisposable.add(observeDisplayPageIntent())

        // #2 Listen to sign in intent
        compositeDisposable.add(observeSignInIntent())

        // #3 Listen to exit intent
        compositeDisposable.add(observeExitIntent())

        // #4 Listen to back pressed intent
        compositeDisposable.add(observeBackPressedIntent())
    }
    // endregion

    // region Back Pressed Intents
    private fun observeBackPressedIntent() =
            view.backPressedIntent()
                    .subscribe { view.finishActivity { } }
    // endregion

    // region Display Page Intents
    private fun observeDisplayPageIntent() =
            view.displayPageIntent()
                    .flatMap {
                        // The format string gets the email first and the deep link second. If the
                        // arguments have no "email" entry, the email is an empty string.
                        val message = HtmlHelper.fromHtml(String.format(app.getString(R.string.fragment_mvi_account_created_desc),
                                email, "llcraig://settings/contactus"))

                        val clickableStringBuilder = SpannableStringBuilder(message)
                        // Gathers every URLSpan in the whole text, from index 0 to the length, so
                        // each link in the HTML gets its own custom span.
                        val spans = clickableStringBuilder.getSpans(0, clickableStringBuilder.length, URLSpan::class.java)
                        spans.forEach { span ->
                            // get the current span position
                            val start = clickableStringBuilder.getSpanStart(span)
                            // Both positions are read before removeSpan, because a removed span no
                            // longer reports its bounds.
                            val end = clickableStringBuilder.getSpanEnd(span)

                            // remove the old span
                            clickableStringBuilder.removeSpan(span)

                            // create a custom span using `span.url`
                            val mySpan= object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val activity = view.getActivity()
                                    // Clicks are ignored when there is no activity or it is no
                                    // longer alive, so nothing is started from a finished screen.
                                    if (activity != null && Compatibility.isActivityAlive(activity)) {
                                        // A URL containing "llcraig" is opened as a deep link
                                        // through ACTION_VIEW. Any other URL is copied to the
                                        // clipboard under the label "email".
                                        if(span.url.contains("llcraig")) {
                                            val i = Intent(Intent.ACTION_VIEW)
                                            i.data = Uri.parse(span.url)
                                            activity.startActivity(i)

                                            // After the deep link starts, this screen is finished.
                                            view.finishActivity { }
                                        } else {
                                            if (SystemManager.getInstance().copyToClipboard(activity, "email", span.url)) {
                                                // The "copied" toast is shown only when the
                                                // clipboard copy reports success.
                                                ToastManager.getInstance(activity).showToast(R.string.common_copied)
                                            }
                                        }
                                    }
                                }

                                // Only the colour is set here. The underline comes from the
                                // separate UnderlineSpan applied to the same range.
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = ResourcesManager.getInstance(app).getColor(R.color.color_primary)
                                }
                            }
                            // Both spans cover the same range as the removed link.
                            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
                            // link.
                            clickableStringBuilder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            clickableStringBuilder.setSpan(mySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // Each display intent yields exactly one completed state holding the
                        // styled text.
                        Observable.just(AccountCreatedState.CompletedState(clickableStringBuilder))
                    }
                    .subscribe { state -> view.render(state) }
    // endregion

    // region SignIn Intents
    private fun observeSignInIntent() =
            view.signInIntent()
                    .subscribe { view.router.backTo(Screens.SignInPage()) }
    // endregion

    // region Exit Intents
    private fun observeExitIntent() =
            view.exitIntent()
                    .subscribe { view.finishActivity { } }
    // endregion
}
