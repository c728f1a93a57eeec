/*
 * Declares the account operations a data layer must supply: the list of known emails and the
 * signed-in one, sign-in and sign-out variants, and the sign-in, sign-up and reset-password forms
 * returned as PostResultContainer. Account list changes come out as an RxJava Observable of email
 * lists.
 */
package com.elsanix.library.mvi.data.interfaces

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.elsanix.library.model.PostFormData
import com.elsanix.library.model.PostResultContainer

import io.reactivex.Observable

interface AccountsInteractor {
    val availableEmailsList: List<String>
    /**
     * Nullable, so callers must handle having no signed-in email.
     */
    val signedInEmail: String?
    fun isSignedIn(): Boolean
    fun signIn()
    fun signOut()
    fun ensureUserSignIn(email: String)
    fun oneTimeSignedIn(email: String)
    fun notifyAccountsChanges()
    /**
     * Returns a stream rather than one value, so callers subscribe and must dispose the
     * subscription themselves.
     */
    fun onAccountsChanges(): Observable<List<String>>
    fun signInAsync(email: String, result: PostResultContainer)
    fun signInAsync(email: String, password: String, result: PostResultContainer)
    fun signInAsync(email: String, keepSignedIn: Boolean, result: PostResultContainer)
    fun signInForm(): PostResultContainer
    fun signUpForm(): PostResultContainer
    fun resetPasswordForm(): PostResultContainer
    fun form(formData: PostFormData, url: String): PostResultContainer
    fun signInForm(formData: PostFormData): PostResultContainer
    fun createAccount(context: Context, email: CharSequence, password: CharSequence, keepSignedIn: Boolean)
    fun urlLoginFormat(): String
    fun urlSignUpFormat(): String
    fun urlResetPasswordFormat(): String
    /**
     * The bundle defaults to null, so callers may pass only the activity.
     */
    fun addAccount(activity: Activity, bundle: Bundle? = null)
    fun removeAccount(activity: Activity)
    fun isEmailAddress(text: String?): Boolean
}
