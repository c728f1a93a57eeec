/*
 * Dagger members injector for AccountCreatedFragment that fills two fields, the application and
 * the AccountCreatedPresenter, each from its own provider. injectMembers fetches both values and
 * delegates to the static setters, which can also be called alone.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.presenter.interfaces.AccountCreatedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCreatedFragment_MembersInjector
    implements MembersInjector<AccountCreatedFragment>
{

    /**
     * Supplies the application object written to the fragment's app field.
     */
    private final Provider<CraigslistApplication> appProvider;
    /**
     * Supplies the presenter written to the fragment's presenter field.
     */
    private final Provider<AccountCreatedPresenter> presenterProvider;

    public AccountCreatedFragment_MembersInjector(Provider<CraigslistApplication> provider, Provider<AccountCreatedPresenter> provider1)
    {
        appProvider = provider;
        presenterProvider = provider1;
    }

    public static MembersInjector<AccountCreatedFragment> create(Provider<CraigslistApplication> provider, Provider<AccountCreatedPresenter> provider1)
    {
        return new AccountCreatedFragment_MembersInjector(provider, provider1);
    }

    /**
     * Direct field write with no checks; a null argument leaves app null.
     */
    public static void injectApp(AccountCreatedFragment accountcreatedfragment, CraigslistApplication craigslistapplication)
    {
        accountcreatedfragment.app = craigslistapplication;
    }

    public static void injectPresenter(AccountCreatedFragment accountcreatedfragment, AccountCreatedPresenter accountcreatedpresenter)
    {
        accountcreatedfragment.presenter = accountcreatedpresenter;
    }

    public void injectMembers(AccountCreatedFragment accountcreatedfragment)
    {
        // The application is assigned before the presenter, and each provider is queried once per
        // call.
        injectApp(accountcreatedfragment, appProvider.get());
        injectPresenter(accountcreatedfragment, presenterProvider.get());
    }
}
