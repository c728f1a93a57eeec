/*
 * Supplies AccountsPresenterImpl objects to Dagger from two providers, one for the accounts
 * interactor and one for the front activity. The constructor only stores the providers, and get
 * reads them and forwards both values to newInstance. Each get therefore builds a fresh presenter
 * from whatever the providers return at that moment.
 */
package com.elsanix.library.mvi.presenter;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.mvi.model.FrontActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsPresenterImpl_Factory implements Factory<AccountsPresenterImpl> {
    private final Provider<AccountsInteractor> interactorProvider;

    private final Provider<FrontActivity> frontActivityProvider;

    public AccountsPresenterImpl_Factory(Provider<AccountsInteractor> interactorProvider, Provider<FrontActivity> frontActivityProvider) {

        this.interactorProvider = interactorProvider;

        this.frontActivityProvider = frontActivityProvider;
    }

    @Override
    public AccountsPresenterImpl get() {
        // Interactor first, then front activity, matching the constructor's parameter order.
        return newInstance(interactorProvider.get(),
                frontActivityProvider.get());
    }

    public static AccountsPresenterImpl_Factory create(Provider<AccountsInteractor> interactorProvider, Provider<FrontActivity> frontActivityProvider) {
        return new AccountsPresenterImpl_Factory(interactorProvider, frontActivityProvider);
    }

    public static AccountsPresenterImpl newInstance(AccountsInteractor interactor, FrontActivity frontActivity) {
        return new AccountsPresenterImpl(interactor, frontActivity);
    }
}
