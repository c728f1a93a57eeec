package com.elsanix.library.activity;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Reports this screen's outcome to the AccountManager caller once, when the activity finishes.
 */
public class AccountAuthenticatorActivityV2 extends BaseActivity{
    private AccountAuthenticatorResponse mAccountAuthenticatorResponse = null;
    private Bundle mResultBundle = null;

    @Override
    public void finish() {
        if (mAccountAuthenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (mResultBundle != null) {
                mAccountAuthenticatorResponse.onResult(mResultBundle);
            } else {
                mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED,
                        "canceled");
            }
            // Cleared so a repeated finish() sends nothing further; the caller gets at most one
            // onResult or onError.
            mAccountAuthenticatorResponse = null;
        }
        super.finish();
    }

    @Override
    protected void bindToolbar(Fragment fragment) {

    }

    /**
     * Sets the AccountAuthenticatorResult which is sent back to the caller when the activity
     * finishes
     *
     * @param result the bundle to send back to the account authenticator
     */
    public final void setAccountAuthenticatorResult(Bundle result) {
        // Only the last bundle set before finish() is sent. Null, or never calling this, makes
        // finish() report cancellation.
        mResultBundle = result;
    }

    /**
     * Retrieves the AccountAuthenticatorResponse from the intent.
     * @param savedInstanceState the save instance data of this Activity, may be null
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAccountAuthenticatorResponse =
                getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);

        if (mAccountAuthenticatorResponse != null) {
            // Only present when launched through AccountManager; a direct launch leaves the
            // response null and finish() reports nothing.
            mAccountAuthenticatorResponse.onRequestContinued();
        }
    }
}
