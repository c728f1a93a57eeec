package com.elsanix.library.mvi

import androidx.fragment.app.Fragment
import com.elsanix.library.mvi.views.fragments.AccountCreatedFragment
import com.elsanix.library.mvi.views.fragments.AuthenticatorFragment
import com.elsanix.library.mvi.views.fragments.CreateAccountFragment
import com.elsanix.library.mvi.views.fragments.ForgotPasswordFragment
import com.elsanix.library.mvi.views.fragments.PasswordResetFragment
import com.elsanix.library.mvi.views.fragments.SignInFragment
import com.elsanix.library.mvi.views.fragments.SignedInFragment
import com.elsanix.library.mvi.views.fragments.WebFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Cicerone navigation targets; each getFragment call builds a fresh fragment from the captured
 * arguments.
 */
class Screens {
	/**
	 * email may be null and is handed to the fragment as is.
	 */
	class AuthenticatorPage(private val email: String?) : SupportAppScreen() {
		override fun getFragment(): Fragment {
			return AuthenticatorFragment.getNewInstance(email)
		}
	}

	class SignInPage(private val email: String? = null) : SupportAppScreen() {
		override fun getFragment(): Fragment {
			return SignInFragment.getNewInstance(email)
		}
	}

	class SignedInPage : SupportAppScreen() {
		override fun getFragment(): Fragment {
			return SignedInFragment()
		}
	}

	/**
	 * Unlike the sign-in pages, these two require a non-null email.
	 */
	class AccountCreatedPage(private val email: String) : SupportAppScreen() {
		override fun getFragment(): Fragment {
			return AccountCreatedFragment.getNewInstance(email)
		}
	}

	class PasswordResetPage(private val email: String) : SupportAppScreen() {
		override fun getFragment(): Fragment {
			return PasswordResetFragment.getNewInstance(email)
		}
	}

	class CreateAccountPage : SupportAppScreen() {
		override fun getFragment(): Fragment {
			return CreateAccountFragment()
		}
	}

	class ForgotPasswordPage : SupportAppScreen() {
		override fun getFragment(): Fragment {
			return ForgotPasswordFragment()
		}
	}

	/**
	 * All four values pass straight through to WebFragment; maxRedirects is not checked here.
	 */
	class WebPage(private val url: String, private val html: String, private val jsName: String, private val maxRedirects: Int) : SupportAppScreen() {
		override fun getFragment(): Fragment {
			return WebFragment.getNewInstance(url, html, jsName, maxRedirects)
		}
	}
}
