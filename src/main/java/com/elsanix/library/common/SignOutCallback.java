/*
 * Finishes a logout the same way whether the request succeeded or failed. It removes the auth
 * cookie, syncs cookies, notifies observers of the account content URI when asked to, and then
 * runs the optional UI callback.
 */
package com.elsanix.library.common;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.CraigslistCookieManager;
import com.elsanix.library.net.CraigslistCookieManager_;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.AMainThread;

class SignOutCallback implements ApiClient.ApiCallbackWithFailure<String> {

	private final boolean notify;

	private final Runnable callback;

	SignOutCallback(boolean notify, Runnable callback) {
		this.notify = notify;
		this.callback = callback;
	}

	@Override
	public void onError(Exception e) {
		// The exception is dropped; local sign-out state is cleared anyway.
		onFinish();
	}

	@Override
	public void onResult(String responseContent) {
		onFinish();
	}

	private void onFinish() {
		getCookieManager().removeAuthCookie();
		getCookieManager().syncCookie();

		// notify carries the notifyCP argument given to signOut.
		if (notify) {
			LocalLoaderManager.notifyContentResolver(Contract.AccountItem.contentUri, null);
		}

		runCallbackUi();
	}

	private CraigslistCookieManager getCookieManager() {
		return CraigslistCookieManager_.getInstance_(CraigslistApplication_.getInstance());
	}

	// moved to the main thread by the AMainThread aspect
	@AMainThread
	private void runCallbackUi() {
		if (callback != null) {
			callback.run();
		}
	}

}
