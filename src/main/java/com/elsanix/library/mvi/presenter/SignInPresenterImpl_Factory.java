/*
 * Supplies SignInPresenterImpl objects to Dagger from an application provider and an accounts
 * interactor provider. Both providers are read anew on every get and passed to newInstance, which
 * calls the constructor, so each request produces a separate presenter.
 */
package com.elsanix.library.mvi.presenter;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenterImpl_Factory implements Factory<SignInPresenterImpl> {
  private final Provider<CraigslistApplication> appProvider;

  private final Provider<AccountsInteractor> interactorProvider;

  public SignInPresenterImpl_Factory(Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider) {

    this.appProvider = appProvider;

    this.interactorProvider = interactorProvider;
  }

  @Override
  public SignInPresenterImpl get() {
    // The argument order, application then interactor, mirrors the constructor's parameter list.
    return newInstance(appProvider.get(),
        interactorProvider.get());
  }

  public static SignInPresenterImpl_Factory create(Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider) {
    return new SignInPresenterImpl_Factory(appProvider, interactorProvider);
  }

  public static SignInPresenterImpl newInstance(CraigslistApplication app, AccountsInteractor interactor) {
    return new SignInPresenterImpl(app, interactor);
  }
}
