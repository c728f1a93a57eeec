/*
 * Login callback for AccountsFragment that keeps the email, password and email-disabled flag a
 * login started with, and acts on the server's answer. onResult only hands the call to
 * MainThreadAspect's around advice through AccountsFragment$2$AjcClosure1, and the handling runs
 * in onResult_aroundBody0 when that advice runs the closure. The body ignores results once the
 * fragment is cancelled, hides the progress dialog, and picks the next page by result type.
 * Posting and login-form pages go through the fragment's waitForPostingLink with its
 * postLinkAcquired flag.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.R;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.manager.NavigationHelper;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AccountsFragment$2 implements ApiClient.ApiCallback<PostResultContainer> {

	final AccountsFragment fragment;
	private final String email;
	private final String password;
	private final boolean isAccountEmailsDisabled;
	/**
	 * Static join point for onResult's execution, built once in the static initializer and reused
	 * by every call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory;
		factory = new Factory("AccountsFragment.java", AccountsFragment$2.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResult", "com.elsanix.library.fragment.AccountsFragment$2", "com.elsanix.library.model.PostResultContainer", "response", "", "void"), 321);
	}

	AccountsFragment$2(AccountsFragment fragment, String email, String pass, boolean isAccountEmailsDisabled) {
		this.fragment = fragment;
		this.email = email;
		this.password = pass;
		this.isAccountEmailsDisabled = isAccountEmailsDisabled;
	}

	@AMainThread
	public void onResult(PostResultContainer result) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, result);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // Slot order callback, result, join point must match the indexes
        // AccountsFragment$2$AjcClosure1.run reads.
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = result;
        state[2] = joinPoint;
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AccountsFragment$2$AjcClosure1(state), joinPoint);
    }
	
	private void showUniversalPostPage() {
		fragment.showUniversalPostPage(fragment.getPostLink(), fragment.getPostingLocationHref());
	}

	private void showLoginFormPage(PostResultContainer data, boolean isAccountEmailsDisabled) {
		fragment.showPostLoginFormPage(data, fragment.getPostLink(), fragment.getPostingLocationHref(), isAccountEmailsDisabled);
	}

	/**
	 * Real body of onResult, reached only through the closure; it reads the credentials from the
	 * callback it is given, not from this.
	 */
	static final void onResult_aroundBody0(AccountsFragment$2 callback, PostResultContainer result, JoinPoint joinPoint) {
		AccountsFragment fragment = callback.fragment;
		// A result that arrives after the fragment set cancelled is dropped entirely, and the
		// progress dialog is not hidden.
		if (!fragment.isCancelled()) {
			if (VelvetroApplication.DEBUG)
				Logger.d(AccountsFragment.TAG, "" + result);
			fragment.hideProgressDialog();
			// A null result only hides the dialog; no page or toast follows.
			if (result != null) {
				switch (result.getType()) {
					case PostLoggedIn:
						// Page types other than POSTING and MANAGE_ACCOUNT do nothing after a
						// successful login.
						switch (fragment.getAccountsPageType()) {
							case POSTING:
								// Clears the posting navigation state and reports postStarted with
								// "new" before the post page is opened.
								NavigationHelper.posting().clear();
								Influx.INSTANCE.postStarted("new");
								fragment.waitForPostingLink(fragment.postLinkAcquired, () -> callback.showUniversalPostPage());
								break;
							case MANAGE_ACCOUNT:
								fragment.showManageAccountPage();
								break;
						}
						break;
					case PostLoginForm:
						PostFormData postFormData = result.getModel();
						if (postFormData != null) {
							// Pre-fills the returned form's email and password fields with the
							// credentials this login used; other field types keep what the server
							// sent.
							for (PostFieldData field : postFormData.getFields()) {
								switch (field.getFieldType()) {
									case email:
										field.setValue(callback.email);
										break;
									case password:
										field.setValue(callback.password);
										break;
								}
							}
						}
						boolean isAccountEmailsDisabled = callback.isAccountEmailsDisabled;
						fragment.waitForPostingLink(fragment.postLinkAcquired, () -> callback.showLoginFormPage(result, isAccountEmailsDisabled));
						break;
					case TermsOfUse:
						fragment.showPostWebPage(result.getUrl());
						break;
					// Any other result type shows the sign-in error toast.
					default:
						ToastManager.getInstance().showToast(R.string.activity_authenticator_sign_in_account_error);
						break;
				}
			}
		}
	}
}
