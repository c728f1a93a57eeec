/*
 * Plugs the app into Android's account framework as an account authenticator. Adding an account,
 * and asking for a token when no non-empty token is cached, both end the same way: a bundle
 * holding an intent for the login activity. That intent carries the framework's response callback,
 * the account type, the requested token type and an optional "email" value copied from the
 * caller's options. A cached non-empty token is returned directly instead. The remaining
 * operations all return null.
 */
package com.elsanix.library.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.mvi.views.activity.AuthenticatorActivityV2;

public final class CraigslistAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used to build intents and to reach the AccountManager.
     */
    private Context context;

    public CraigslistAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    private Context getContext() {
        return context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        // Launch the authenticator activity to add a new account
        final Intent intent = new Intent(getContext(), AuthenticatorActivityV2.class);
        // The login activity reads these extras, and the response object lets it report its result
        // back to whoever asked for the account.
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra(AccountManager.KEY_AUTHTOKEN, authTokenType);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        // The email is copied only when the caller put one in options; with null options the
        // activity gets no email extra.
        if (options != null && options.containsKey("email")) {
            intent.putExtra("email", options.getString("email"));
        }
        final Bundle bundle = new Bundle();
        // Returning KEY_INTENT instead of account data tells AccountManager to start this activity
        // for the user.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response,
                                     Account account,
                                     Bundle options) {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response,
                                 String accountType) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response,
                               Account account,
                               String authTokenType,
                               Bundle loginOptions) {

        final AccountManager accountManager = AccountManager.get(getContext());

        // peekAuthToken only reads the cached token and gives null when none is stored for this
        // account and type.
        String authToken = accountManager.peekAuthToken(account, authTokenType);
        if (TextUtils.isEmpty(authToken) && accountManager.getPassword(account) != null) {
            authToken = "";
        }

        // Only a non-empty token produces a result bundle with the account name, type and token;
        // both null and "" fall through to the login intent.
        if (!TextUtils.isEmpty(authToken)) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        // No token available: the user needs to log in again
        final Intent intent = new Intent(getContext(), AuthenticatorActivityV2.class);
        // Same extras as addAccount, but the account type comes from the existing account rather
        // than from a caller argument.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        intent.putExtra(AccountManager.KEY_AUTHTOKEN, authTokenType);
        // loginOptions is checked for null because the framework may pass none.
        if (loginOptions != null && loginOptions.containsKey("email")) {
            intent.putExtra("email", loginOptions.getString("email"));
        }
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response,
                              Account account, String[] features) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response,
                                    Account account,
                                    String authTokenType,
                                    Bundle loginOptions) {
        return null;
    }

}
