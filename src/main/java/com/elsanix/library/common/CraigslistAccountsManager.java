/*
 * Keeps one account of a single account type marked as active on the device, and signs that
 * account in or out through the API client. iterateWithKey walks every account of the type. It
 * sets the "active" user data to "true" on the account whose name matches the given email and to
 * "false" on the rest, and reports each step to a listener. The static sign-in methods pass in
 * throwaway listeners that turn these reports into SignInException statuses or into a login form
 * submission. Failures therefore surface as exceptions thrown from inside iterateWithKey. Sign-out
 * calls the API client's logout with a SignOutCallback that clears the auth cookie.
 */
package com.elsanix.library.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.exception.SignInException;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient_;
import com.elsanix.library.net.CraigslistCookieStore;
import com.elsanix.library.net.CraigslistCookieStore_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

public class CraigslistAccountsManager {

    /**
     * Status codes set on each SignInException thrown by the sign-in paths below.
     */
    public static final int SIGN_IN_OK = 0,

    SIGN_IN_ERR_DATA = 1, SIGN_IN_ERR_PASSWORD = 2, SIGN_IN_ERR_FORM = 3,
	    SIGN_IN_ERR_ACCOUNT = 4, SIGN_IN_ERR_ACCOUNTS = 5,
	    SIGN_IN_ERR_REQUEST = 6, SIGN_IN_ERR_EMAIL = 7,
	    SIGN_IN_ERR_REQUIRED = 8;

    private static final String TAG = CraigslistAccountsManager.class
	    .getSimpleName();

    /**
     * User-data key under which each account stores "true" or "false" for whether sending emails
     * is turned off.
     */
    private static final String USER_DATA_KEY_SEND_EMAILS_DISABLED = "send_emails_disabled";
    private static final String USER_DATA_VALUE_FALSE = "false";
    private static final String USER_DATA_VALUE_TRUE = "true";

    /**
     * Receives every callback raised by iterateWithKey, synchronously and on the calling thread.
     */
    private CraigslistAccountsManagerListener craigslistAccountsManagerListener;

    public CraigslistAccountsManager(
	    CraigslistAccountsManagerListener craigslistAccountsManagerListener) {
	this.craigslistAccountsManagerListener = craigslistAccountsManagerListener;
    }

    /**
     * An exception thrown from any of these callbacks stops iterateWithKey and propagates to its
     * caller; the sign-in paths rely on this to report failures.
     */
    public static interface CraigslistAccountsManagerListener {
	public void accountSame(AccountManager accountManager,
		boolean sameAccount);

	public void currentAccount(AccountManager accountManager,
		Account currentAccount);

	public void currentAccountNotFound();

	public void account(AccountManager accountManager, Account craigsAccount);

	public void accountState(AccountManager accountManager,
		Account craigsAccount, String revertExternalLoggedIn);

	public void noAccountsFound();
    }

    private static AccountManager getAccountManager() {
	return AccountManager.get(CraigslistApplication_.getInstance());
    }

    private static Account[] getAccounts() {
	return AccountManager.get(CraigslistApplication_.getInstance())
		.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
    }

    /**
     * Names come back in the order the AccountManager lists them; the list is empty when no
     * account of the type exists.
     */
    public static List<String> getAvailableEmailsList() {
	Account[] accounts = getAccounts();
	List<String> emails = new ArrayList<String>();

	for (Account account : accounts) {
	    emails.add(account.name);
	}

	return emails;
    }

    /**
     * Only the stored string "false" counts as enabled, so an account with no value yet, or with
     * any other value, reads as disabled; a null account reads as not disabled.
     */
    public static boolean isAccountEmailsDisabled(Account account) {
	if (account != null) {
	    String userData = getAccountManager().getUserData(account,
		    USER_DATA_KEY_SEND_EMAILS_DISABLED);
	    return !USER_DATA_VALUE_FALSE.equals(userData);
	}
	return false;
    }

    /**
     * Both conditions are required: a logged-in cookie store and an "active" value of exactly
     * "true".
     */
    private static boolean isActiveAccount(Account account) {
	AccountManager am = getAccountManager();
	return getCookieStore().isLoggedIn()
		&& TextUtils.equals(am.getUserData(account, "active"),
			USER_DATA_VALUE_TRUE);
    }

    /**
     * Checks, without sending a login request, that the named account exists and is already signed
     * in, and throws a SignInException otherwise. No accounts gives SIGN_IN_ERR_ACCOUNTS and no
     * matching name gives SIGN_IN_ERR_ACCOUNT. A match that is not active gives
     * SIGN_IN_ERR_PASSWORD when no password is stored, or SIGN_IN_ERR_REQUIRED when one is.
     * iterateWithKey marks the match active before calling currentAccount, so the activity test
     * here in effect depends on the cookie store.
     */
    public static void ensureUserSignIn(final String registeredEmail) {

	if (TextUtils.isEmpty(registeredEmail)) {
	    throw new SignInException.Builder().status(SIGN_IN_ERR_EMAIL)
		    .build();
	}

	new CraigslistAccountsManager(
		new CraigslistAccountsManagerListener() {

		    @Override
		    public void accountSame(AccountManager accountManager,
			    boolean sameAccount) {
			// sameAccount is false when the matched account's "active" flag was not "true" before
			// this iteration; a session that is open in that case is closed.
			if (getCookieStore().isLoggedIn() && !sameAccount) {
			    signOut(false);
			}
		    }

		    @Override
		    public void currentAccount(AccountManager accountManager,
			    Account currentAccount) {
			if (currentAccount == null) {
			    throw new SignInException.Builder()
				    .status(SIGN_IN_ERR_ACCOUNT).build();
			} else if (!isActiveAccount(currentAccount)) {
			    String password = accountManager
				    .getPassword(currentAccount);
			    // The email is remembered as the last selection before the exception is thrown, so
			    // it is kept even though the check fails.
			    Prefs.i().p().lastSelectedMail()
				    .put(currentAccount.name);
			    if (TextUtils.isEmpty(password)) {
				throw new SignInException.Builder()
					.status(SIGN_IN_ERR_PASSWORD).build();
			    } else {
				throw new SignInException.Builder()
					.status(SIGN_IN_ERR_REQUIRED).build();
			    }
			}
		    }

		    @Override
		    public void currentAccountNotFound() {
			throw new SignInException.Builder()
				.status(SIGN_IN_ERR_ACCOUNT).build();
		    }

		    @Override
		    public void noAccountsFound() {
			throw new SignInException.Builder()
				.status(SIGN_IN_ERR_ACCOUNTS).build();
		    }

		    @Override
		    public void account(AccountManager accountManager,
			    Account craigsAccount) {

		    }

		    @Override
		    public void accountState(AccountManager accountManager,
			    Account craigsAccount, String revertExternalLoggedIn) {

		    }
		}).iterateWithKey(registeredEmail);

    }

    /**
     * Writes the strings that isAccountEmailsDisabled reads back; a null account is ignored.
     */
    public static void setAccountEmailsDisabled(Account account, boolean value) {
	if (account != null) {
	    getAccountManager().setUserData(account,
		    USER_DATA_KEY_SEND_EMAILS_DISABLED,
		    value ? USER_DATA_VALUE_TRUE : USER_DATA_VALUE_FALSE);
	}
    }

    /**
     * Not posting, and with a null password, so only the AccountManager's stored password can fill
     * the form.
     */
    public static void signInSync(String accountName,
	    PostResultContainer formContainer) {
	signInSync(accountName, false, formContainer);
    }

    public static void signInSync(String accountName, boolean isPosting,
	    PostResultContainer formContainer) {
	signInSync(accountName, null, isPosting, formContainer);
    }

    /**
     * The given password is used only when the AccountManager has none stored for the account.
     */
    public static void signInSync(String accountName, String password,
	    PostResultContainer formContainer) {
	signInSync(accountName, password, false, formContainer);
    }

    public static void signOut(boolean notifyCP, Runnable callbackUi) {
	signOut(notifyCP, false, callbackUi);
    }

    public static void signOut(boolean notifyCP) {
	signOut(notifyCP, false, null);
    }

    /**
     * clearAccountSelection blanks the remembered email before logout starts. Cookie cleanup and
     * callbackUi run from SignOutCallback once logout reports either a result or an error.
     */
    public static void signOut(boolean notifyCP, boolean clearAccountSelection,
	    Runnable callbackUi) {
	if (clearAccountSelection) {
	    Prefs.i().p().lastSelectedMail().put("");
	}
	getApiClient().logout(new SignOutCallback(notifyCP, callbackUi), false);
    }

    /**
     * The message text is the same fixed authenticator error for every statusCode; only the status
     * extra changes.
     */
    public static void broadcastError(int statusCode) {
	String errorMessage = ResourcesManager.getInstance().getString(
		R.string.activity_authenticator_auth_error);

	Intent intent = new Intent("com.brisatia.googleplay.craig.freever.INTENT_ACTION_SIGN_IN_SILENTLY_ERROR");
	intent.putExtra("EXTRA_MESSAGE", errorMessage);
	intent.putExtra("EXTRA_STATUS_CODE", statusCode);
	BroadcastManager.getInstance().sendBroadcast(intent);
    }

    private static ApiClient getApiClient() {
	return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
    }

    private static CraigslistCookieStore getCookieStore() {
	return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance());
    }

    /**
     * Debug builds only. It runs iterateWithKey again for the same email, which rewrites the
     * "active" flags with the values the sign-in just set.
     */
    private static void printActiveAccount(final String registeredEmail) {
	if (VelvetroApplication.DEBUG) {
	    new CraigslistAccountsManager(
		    new CraigslistAccountsManagerListener() {
			@Override
			public void accountSame(AccountManager accountManager,
				boolean sameAccount) {

			}

			@Override
			public void accountState(AccountManager accountManager,
				Account craigsAccount,
				String revertExternalLoggedIn) {

			}

			@Override
			public void currentAccount(
				AccountManager accountManager,
				Account currentAccount) {
			    if (currentAccount != null) {
				Logger.d(TAG,
					currentAccount.name
						+ (isActiveAccount(currentAccount) ? " was activated"
							: " was not activated"));
			    } else {
				Logger.d(TAG,
					"Can't activate nullable account");
			    }
			}

			@Override
			public void currentAccountNotFound() {

			}

			@Override
			public void account(AccountManager accountManager,
				Account craigsAccount) {
			}

			@Override
			public void noAccountsFound() {
			}

		    }).iterateWithKey(registeredEmail);
	}
    }

    /**
     * Fills the login form with the named account's email and password and submits it. Returns
     * normally only when the response page counts as logged in, and throws SignInException
     * otherwise. The email and form container are checked before any account data is touched.
     */
    private static void signInSync(String accountName, String passwordTemp,
	    boolean isPosting, PostResultContainer formContainer) {

	if (TextUtils.isEmpty(accountName)) {
	    throw new SignInException.Builder().status(SIGN_IN_ERR_EMAIL)
		    .build();
	} else if (formContainer == null) {
	    throw new SignInException.Builder().status(SIGN_IN_ERR_DATA).build();
	}

	new CraigslistAccountsManager(
		new CraigslistAccountsManagerListener() {

		    @Override
		    public void accountSame(AccountManager accountManager,
			    boolean sameAccount) {
			if (getCookieStore().isLoggedIn() && !sameAccount) {
			    signOut(false);
			}
		    }

		    @Override
		    public void currentAccount(AccountManager accountManager,
			    Account currentAccount) {
			if (currentAccount == null) {
			    throw new SignInException.Builder()
				    .status(SIGN_IN_ERR_ACCOUNT).build();
			} else {
			    // The email is remembered as the last selection before any later step can fail.
			    Prefs.i().p().lastSelectedMail()
				    .put(currentAccount.name);
			}

			if (VelvetroApplication.DEBUG) {
			    Logger.d(TAG, "Account: " + currentAccount);
			}

			// password starts as the caller's value and changes only if the form has a password
			// field. For example, a form with email and password fields for an account with a
			// stored password gets that stored password and the account name.
			String password = passwordTemp;
			PostFormData formData = formContainer.getModel();

			if (formData == null) {
			    throw new SignInException.Builder()
				    .status(SIGN_IN_ERR_FORM).build();
			}

			for (PostFieldData field : formData.getFields()) {
			    switch (field.getFieldType()) {
			    case password:
				// A stored password takes priority over passwordTemp. If neither is available,
				// sign-in fails with SIGN_IN_ERR_PASSWORD.
				password = accountManager
					.getPassword(currentAccount);

				// fall back to the password passed by the caller
				if (TextUtils.isEmpty(password)) {
				    password = passwordTemp;
				}

				if (TextUtils.isEmpty(password)) {
				    throw new SignInException.Builder()
					    .status(SIGN_IN_ERR_PASSWORD)
					    .build();
				} else {
				    field.setValue(password);
				}
				break;

			    case email:
				field.setValue(currentAccount.name);
				break;
			    default:
				break;
			    }
			}

			// Any current session is logged out before the new login form is submitted.
			signOut(false);
			PostResultContainer container;

			try {
			    // Any exception from the request is logged and reported as SIGN_IN_ERR_REQUEST; a
			    // null container or a null page type is reported the same way.
			    container = getApiClient().loginForm(formData);
			} catch (Exception e) {
			    Logger.e(TAG, null, e);
			    throw new SignInException.Builder()
				    .status(SIGN_IN_ERR_REQUEST).build();
			}

			if (container == null) {
			    throw new SignInException.Builder()
				    .status(SIGN_IN_ERR_REQUEST).build();
			}

			PostResultContainer.PostResultType type = container.getType();

			if (type == null) {
			    throw new SignInException.Builder()
				    .status(SIGN_IN_ERR_REQUEST).build();
			}

			// PostLoggedIn and PostWebView count as success. Getting the login form back means the
			// credentials were refused: the session is cleared and the returned form is attached
			// to the exception.
			switch (type) {
			case PostLoggedIn:
			case PostWebView:
			    break;
			case PostLoginForm:
			    signOut(false);
			    formData = container.getModel();
			    throw new SignInException.Builder()
				    .status(SIGN_IN_ERR_PASSWORD)
				    .form(formData).build();
			default:

			    // Outside posting, any other page type is SIGN_IN_ERR_REQUEST; while posting, only
			    // the six page types listed below are accepted.
			    if (!isPosting) {
				throw new SignInException.Builder()
					.status(SIGN_IN_ERR_REQUEST).build();
			    }

			    // while posting, these pages also mean the login succeeded
			    switch (type) {
			    case PostCategories:
			    case PostForm:
			    case ManageAccountPostings:
			    case PostImageUpload:
			    case PostPersonalsSeekingType:
			    case PostConfirmForm:
				break;
			    default:
				throw new SignInException.Builder()
					.status(SIGN_IN_ERR_REQUEST).build();
			    }
			}

			// Reached only when sign-in succeeded.
			printActiveAccount(accountName);
		    }

		    @Override
		    public void currentAccountNotFound() {
			throw new SignInException.Builder()
				.status(SIGN_IN_ERR_ACCOUNT).build();

		    }

		    @Override
		    public void account(AccountManager accountManager,
			    Account craigsAccount) {
		    }

		    @Override
		    public void accountState(AccountManager accountManager,
			    Account craigsAccount, String revertExternalLoggedIn) {
		    }

		    @Override
		    public void noAccountsFound() {
			throw new SignInException.Builder()
				.status(SIGN_IN_ERR_ACCOUNTS).build();
		    }
		}).iterateWithKey(accountName);
    }

    /**
     * Each account first gets account. The account whose name equals registeredEmail has its old
     * "active" value read and is then set to "true". It then gets accountState, accountSame (true
     * if the old value was "true") and currentAccount, in that order. Every other account is set
     * to "false" and gets accountState. If no name matched, currentAccountNotFound follows; a null
     * or unknown email lands there. With no accounts at all, only noAccountsFound is called.
     */
    public void iterateWithKey(final String registeredEmail) {
	AccountManager accountManager = AccountManager.get(CraigslistApplication_.getInstance());
	Account[] accounts = accountManager
		.getAccountsByType(Constants.CRAIGSLIST_ACCOUNT_TYPE);
	if (accounts != null && accounts.length > 0) {

	    boolean isActive = false;
	    for (Account craigsAccount : accounts) {
		getCraigslistAccountsManagerListener().account(accountManager,
			craigsAccount);

		if (TextUtils.equals(craigsAccount.name, registeredEmail)) {
		    String active = accountManager.getUserData(craigsAccount,
			    "active");
		    // Records only that a match was found; the old flag is kept in active.
		    isActive = true;
		    accountManager.setUserData(craigsAccount, "active",
			    USER_DATA_VALUE_TRUE);
		    getCraigslistAccountsManagerListener()
			    .accountState(accountManager, craigsAccount,
				    USER_DATA_VALUE_TRUE);
		    getCraigslistAccountsManagerListener().accountSame(
			    accountManager,
			    TextUtils.equals(active, USER_DATA_VALUE_TRUE));
		    getCraigslistAccountsManagerListener().currentAccount(
			    accountManager, craigsAccount);
		} else {
		    accountManager.setUserData(craigsAccount, "active", "false");
		    getCraigslistAccountsManagerListener().accountState(
			    accountManager, craigsAccount, "false");

		}
	    }

	    if (!isActive) {
		getCraigslistAccountsManagerListener().currentAccountNotFound();
	    }

	} else {
	    getCraigslistAccountsManagerListener().noAccountsFound();
	}
    }

    public CraigslistAccountsManagerListener getCraigslistAccountsManagerListener() {
	return craigslistAccountsManagerListener;
    }

}
