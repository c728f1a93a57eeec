/*
 * Supplies ForgotPasswordPresenterImpl objects to Dagger, combining the application and an
 * accounts interactor taken from two providers. The constructor only holds the providers. get
 * reads both each time it runs and newInstance calls the presenter's constructor, so repeated
 * calls yield distinct presenters.
 */
package com.elsanix.library.mvi.presenter;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenterImpl_Factory implements Factory<ForgotPasswordPresenterImpl> {
  private final Provider<CraigslistApplication> appProvider;

  private final Provider<AccountsInteractor> interactorProvider;

  public ForgotPasswordPresenterImpl_Factory(Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider) {

    this.appProvider = appProvider;

    this.interactorProvider = interactorProvider;
  }

  @Override
  public ForgotPasswordPresenterImpl get() {
    return newInstance(appProvider.get(),
        interactorProvider.get());
  }

  public static ForgotPasswordPresenterImpl_Factory create(Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider) {
    return new ForgotPasswordPresenterImpl_Factory(appProvider, interactorProvider);
  }

  /**
   * Builds the presenter directly from ready values and bypasses the providers entirely.
   */
  public static ForgotPasswordPresenterImpl newInstance(CraigslistApplication app, AccountsInteractor interactor) {
    return new ForgotPasswordPresenterImpl(app, interactor);
  }
}
