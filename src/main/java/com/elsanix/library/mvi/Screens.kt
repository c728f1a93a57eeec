/*
 * Defines navigation destinations as Cicerone FragmentScreen objects that a router can open. Each
 * screen keeps only the arguments it was constructed with and passes them to the fragment's
 * getNewInstance method when Cicerone asks for the fragment; the FragmentFactory parameter is
 * never used. Screens without arguments construct their fragment directly, so opening the same
 * screen twice yields two separate fragment instances.
 */
package com.elsanix.library.mvi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.elsanix.library.mvi.views.fragments.AccountCreatedFragment
import com.elsanix.library.mvi.views.fragments.AuthenticatorFragment
import com.elsanix.library.mvi.views.fragments.CreateAccountFragment
import com.elsanix.library.mvi.views.fragments.ForgotPasswordFragment
import com.elsanix.library.mvi.views.fragments.PasswordResetFragment
import com.elsanix.library.mvi.views.fragments.SignInFragment
import com.elsanix.library.mvi.views.fragments.SignedInFragment
import com.elsanix.library.mvi.views.fragments.WebFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Cicerone navigation targets; each createFragment call builds a fresh fragment from the captured
 * arguments.
 */
class Screens {
	/**
	 * The email may be null and goes to the fragment unchanged.
	 */
	class AuthenticatorPage(private val email: String?) : FragmentScreen {
		override fun createFragment(factory: FragmentFactory): Fragment {
			return AuthenticatorFragment.getNewInstance(email)
		}
	}

	/**
	 * The email defaults to null, so this page can be opened without one.
	 */
	class SignInPage(private val email: String? = null) : FragmentScreen {
		override fun createFragment(factory: FragmentFactory): Fragment {
			return SignInFragment.getNewInstance(email)
		}
	}

	class SignedInPage : FragmentScreen {
		override fun createFragment(factory: FragmentFactory): Fragment {
			return SignedInFragment()
		}
	}

	/**
	 * Unlike the sign-in and authenticator pages, this page and PasswordResetPage require a
	 * non-null email.
	 */
	class AccountCreatedPage(private val email: String) : FragmentScreen {
		override fun createFragment(factory: FragmentFactory): Fragment {
			return AccountCreatedFragment.getNewInstance(email)
		}
	}

	class PasswordResetPage(private val email: String) : FragmentScreen {
		override fun createFragment(factory: FragmentFactory): Fragment {
			return PasswordResetFragment.getNewInstance(email)
		}
	}

	class CreateAccountPage : FragmentScreen {
		override fun createFragment(factory: FragmentFactory): Fragment {
			return CreateAccountFragment()
		}
	}

	class ForgotPasswordPage : FragmentScreen {
		override fun createFragment(factory: FragmentFactory): Fragment {
			return ForgotPasswordFragment()
		}
	}

	/**
	 * All four values, including the redirect limit, go to WebFragment.getNewInstance in
	 * constructor order; this class itself checks none of them.
	 */
	class WebPage(private val url: String, private val html: String, private val jsName: String, private val maxRedirects: Int) : FragmentScreen {
		override fun createFragment(factory: FragmentFactory): Fragment {
			return WebFragment.getNewInstance(url, html, jsName, maxRedirects)
		}
	}
}
