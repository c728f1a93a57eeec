/*
 * Dagger members injector for SignInFragment that fills two fields, the application and the
 * SignInPresenter, each from its own provider. injectMembers fetches both values and delegates to
 * the static setters.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.presenter.interfaces.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector
    implements MembersInjector<SignInFragment>
{

    /**
     * Supplies the application object written to the fragment's app field.
     */
    private final Provider<CraigslistApplication> appProvider;
    private final Provider<SignInPresenter> presenterProvider;

    public SignInFragment_MembersInjector(Provider<CraigslistApplication> provider, Provider<SignInPresenter> provider1)
    {
        appProvider = provider;
        presenterProvider = provider1;
    }

    public static MembersInjector<SignInFragment> create(Provider<CraigslistApplication> provider, Provider<SignInPresenter> provider1)
    {
        return new SignInFragment_MembersInjector(provider, provider1);
    }

    /**
     * Direct field write with no checks; a null argument leaves app null.
     */
    public static void injectApp(SignInFragment signinfragment, CraigslistApplication craigslistapplication)
    {
        signinfragment.app = craigslistapplication;
    }

    public static void injectPresenter(SignInFragment signinfragment, SignInPresenter signinpresenter)
    {
        signinfragment.presenter = signinpresenter;
    }

    public void injectMembers(SignInFragment signinfragment)
    {
        // The application is assigned before the presenter, and each provider is queried once per
        // call.
        injectApp(signinfragment, appProvider.get());
        injectPresenter(signinfragment, presenterProvider.get());
    }
}
