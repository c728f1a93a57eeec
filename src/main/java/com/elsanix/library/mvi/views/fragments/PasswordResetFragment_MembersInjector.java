/*
 * Dagger members injector for PasswordResetFragment that fills two fields, the application and the
 * PasswordResetPresenter, each from its own provider. injectMembers fetches both values and
 * delegates to the static setters, which can also be called alone.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.presenter.interfaces.PasswordResetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetFragment_MembersInjector
    implements MembersInjector<PasswordResetFragment>
{

    /**
     * Supplies the application object written to the fragment's app field.
     */
    private final Provider<CraigslistApplication> appProvider;
    /**
     * Supplies the presenter written to the fragment's presenter field.
     */
    private final Provider<PasswordResetPresenter> presenterProvider;

    public PasswordResetFragment_MembersInjector(Provider<CraigslistApplication> provider, Provider<PasswordResetPresenter> provider1)
    {
        appProvider = provider;
        presenterProvider = provider1;
    }

    public static MembersInjector<PasswordResetFragment> create(Provider<CraigslistApplication> provider, Provider<PasswordResetPresenter> provider1)
    {
        return new PasswordResetFragment_MembersInjector(provider, provider1);
    }

    /**
     * Direct field write with no checks; a null argument leaves app null.
     */
    public static void injectApp(PasswordResetFragment passwordresetfragment, CraigslistApplication craigslistapplication)
    {
        passwordresetfragment.app = craigslistapplication;
    }

    public static void injectPresenter(PasswordResetFragment passwordresetfragment, PasswordResetPresenter passwordresetpresenter)
    {
        passwordresetfragment.presenter = passwordresetpresenter;
    }

    public void injectMembers(PasswordResetFragment passwordresetfragment)
    {
        // The application is assigned before the presenter, and each provider is queried once per
        // call.
        injectApp(passwordresetfragment, appProvider.get());
        injectPresenter(passwordresetfragment, presenterProvider.get());
    }
}
