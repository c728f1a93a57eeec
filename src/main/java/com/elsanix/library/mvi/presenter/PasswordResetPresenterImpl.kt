/*
 * Drives a password-reset confirmation screen. Binding subscribes to four of the view's intent
 * streams and keeps every subscription in one CompositeDisposable, which unbind disposes. The
 * display-page stream formats a description containing the user's email, parses it as HTML, and
 * replaces each link with an underlined, tappable span before rendering a completed state. The
 * sign-in stream routes back to the sign-in screen, and the exit and back-pressed streams both
 * finish the activity. bind must run before email is read, because email reads the view's
 * arguments.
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
import com.elsanix.library.mvi.domain.PasswordResetState
import com.elsanix.library.mvi.presenter.interfaces.PasswordResetPresenter
import com.elsanix.library.mvi.presenter.interfaces.finishActivity
import com.elsanix.library.mvi.views.interfaces.PasswordResetView
import com.velvetro.utils.common.device.Compatibility
import com.velvetro.utils.common.helpers.string.HtmlHelper
import com.velvetro.utils.common.managers.ResourcesManager
import com.velvetro.utils.common.managers.SystemManager
import com.velvetro.utils.common.managers.ToastManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PasswordResetPresenterImpl(private val app: CraigslistApplication) : PasswordResetPresenter {

    companion object {
        val TAG: String = PasswordResetPresenterImpl::class.java.simpleName
    }

    private lateinit var view: PasswordResetView
    /**
     * A disposed CompositeDisposable immediately disposes anything added later, so calling bind
     * again after unbind would leave the new subscriptions inactive.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Evaluated once, on first access, and then cached. It falls back to an empty string when the
     * arguments or the key are missing, so the description still formats.
     */
    internal val email: String by lazy {
        this.view.args?.getString("email") ?: ""
    }

    override fun unbind() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun bind(view: PasswordResetView) {
        // The view must be assigned before the observe calls below, because each of them reads
        // this.view.
        this.view = view
        this.compositeDisposable.apply {
            add(observeDisplayPageIntent())
            add(observeSignInIntent())
            add(observeExitIntent())
            add(observeBackPressedIntent())
        }
    }

    private fun observeDisplayPageIntent() : Disposable {
        return this.view.displayPageIntent()
            .flatMap {

                val formatted = String.format(app.getString(R.string.fragment_mvi_password_reset_desc),
                    email, "llcraig://settings/contactus"
                )

                val content = HtmlHelper.fromHtml(formatted)
                val fromHtml = SpannableStringBuilder(content)
                // Each link span is removed and replaced over the same start and end range. The
                // link text stays in place, but its default URL handling is swapped for the click
                // logic below.
                val urls: Array<URLSpan> = fromHtml.getSpans(0, fromHtml.length, URLSpan::class.java)
                for (span in urls) {
                    val start = fromHtml.getSpanStart(span)
                    val end = fromHtml.getSpanEnd(span)
                    fromHtml.removeSpan(span)

                    // App links open in-app and close this screen; anything else is copied as an email address
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            view.getActivity()?.let { activity ->
                                if (Compatibility.isActivityAlive(activity)) {
                                    // This is a substring test. Any URL that contains the app
                                    // scheme text, such as the contact-us link formatted into the
                                    // string above, is opened through ACTION_VIEW and closes the
                                    // screen.
                                    if (span.url.contains("llcraig")) {
                                        val i = Intent(Intent.ACTION_VIEW)
                                        i.data = Uri.parse(span.url)
                                        activity.startActivity(i)

                                        view.finishActivity {}
                                    } else {
                                        // The toast is shown only when the copy reports success.
                                        // Otherwise the tap has no visible effect.
                                        if (SystemManager.getInstance().copyToClipboard(activity, "email", span.url)) {
                                            ToastManager.getInstance(activity).showToast(R.string.common_copied)
                                        }
                                    }
                                }
                            }
                        }

                        // super is not called, so this span sets only the color. The underline
                        // comes from the separate UnderlineSpan added below.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ResourcesManager.getInstance(app).getColor(R.color.color_primary)
                        }
                    }

                    fromHtml.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fromHtml.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Wrapping the single state in Observable.just makes each display intent produce
                // exactly one render.
                Observable.just(PasswordResetState.CompletedState(fromHtml))
            }
            .subscribe {
                view.render(it)
            }
    }

    private fun observeSignInIntent() : Disposable {
        return this.view.signInIntent()
            .subscribe {
                // The router returns to the sign-in screen instead of pushing a new one.
                view.router
                    .backTo(Screens.SignInPage())
            }
    }

    private fun observeExitIntent() : Disposable {
        return this.view.exitIntent()
            .subscribe {
                view.finishActivity {}
            }
    }

    private fun observeBackPressedIntent() : Disposable {
        return this.view.backPressedIntent()
            .subscribe {
                view.finishActivity {}
            }
    }
}
