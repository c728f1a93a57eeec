/*
 * Supplies CreateAccountPresenterImpl objects to Dagger from an application provider and an
 * accounts interactor provider. get resolves both on every call and hands them to newInstance, so
 * each call builds a new presenter and no instance is kept.
 */
package com.elsanix.library.mvi.presenter;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountPresenterImpl_Factory implements Factory<CreateAccountPresenterImpl> {
  private final Provider<CraigslistApplication> appProvider;

  private final Provider<AccountsInteractor> interactorProvider;

  public CreateAccountPresenterImpl_Factory(Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider) {

    this.appProvider = appProvider;

    this.interactorProvider = interactorProvider;
  }

  @Override
  public CreateAccountPresenterImpl get() {
    // The application is fetched before the interactor, and the argument order must stay in step
    // with the constructor's parameters.
    return newInstance(appProvider.get(),
        interactorProvider.get());
  }

  public static CreateAccountPresenterImpl_Factory create(Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider) {
    return new CreateAccountPresenterImpl_Factory(appProvider, interactorProvider);
  }

  public static CreateAccountPresenterImpl newInstance(CraigslistApplication app, AccountsInteractor interactor) {
    return new CreateAccountPresenterImpl(app, interactor);
  }
}
