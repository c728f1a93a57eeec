/*
 * Dagger members injector for SignedInFragment that fills two fields, the application and the
 * SignedInPresenter, each from its own provider. injectMembers fetches both values and delegates
 * to the static setters.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.presenter.interfaces.SignedInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignedInFragment_MembersInjector
    implements MembersInjector<SignedInFragment>
{

    /**
     * Supplies the application object written to the fragment's app field.
     */
    private final Provider<CraigslistApplication> appProvider;
    private final Provider<SignedInPresenter> presenterProvider;

    public SignedInFragment_MembersInjector(Provider<CraigslistApplication> provider, Provider<SignedInPresenter> provider1)
    {
        appProvider = provider;
        presenterProvider = provider1;
    }

    public static MembersInjector<SignedInFragment> create(Provider<CraigslistApplication> provider, Provider<SignedInPresenter> provider1)
    {
        return new SignedInFragment_MembersInjector(provider, provider1);
    }

    /**
     * Direct field write with no checks; a null argument leaves app null.
     */
    public static void injectApp(SignedInFragment signedinfragment, CraigslistApplication craigslistapplication)
    {
        signedinfragment.app = craigslistapplication;
    }

    public static void injectPresenter(SignedInFragment signedinfragment, SignedInPresenter signedinpresenter)
    {
        signedinfragment.presenter = signedinpresenter;
    }

    public void injectMembers(SignedInFragment signedinfragment)
    {
        // The application is assigned before the presenter, and each provider is queried once per
        // call.
        injectApp(signedinfragment, appProvider.get());
        injectPresenter(signedinfragment, presenterProvider.get());
    }
}
