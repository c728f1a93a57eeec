package com.elsanix.library.mvi.views.activity

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elsanix.library.activity.BaseActivity

open class AccountAuthenticatorActivityV2 : BaseActivity() {

    private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    private var mResultBundle: Bundle? = null

    override fun bindToolbar(fragment: Fragment) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When this extra is absent, finish() reports nothing and just closes the activity.
        mAccountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)

        if (mAccountAuthenticatorResponse != null) {
            // Tells the waiting request it is still being handled while this activity is open.
            mAccountAuthenticatorResponse!!.onRequestContinued()
        }
    }

    /**
     * Set the result that is to be sent as the result of the request that caused this
     * Activity to be launched. If this method is never called then
     * the request will be canceled.
     *
     * @param result this is returned as the result of this Activity's launch.
     * @see android.accounts.AccountAuthenticatorResponse
     */
    fun setAccountAuthenticatorResult(result: Bundle) {
        mResultBundle = result
    }

    /**
     * Sends the result or an AccountManager.ERROR_CODE_CANCELED error if a result isn't present.
     */
    override fun finish() {
        if (mAccountAuthenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (mResultBundle != null) {
                mAccountAuthenticatorResponse!!.onResult(mResultBundle)
            } else {
                mAccountAuthenticatorResponse!!.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            }
            // Cleared so a second finish() call cannot answer the same request twice.
            mAccountAuthenticatorResponse = null
        }
        super.finish()
    }
}
