/*
 * Supplies AccountCreatedPresenterImpl objects to Dagger: get reads the application from its
 * provider and passes it to newInstance, which runs the constructor, so every get call yields a
 * new presenter.
 */
package com.elsanix.library.mvi.presenter;

import com.elsanix.library.CraigslistApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCreatedPresenterImpl_Factory implements Factory<AccountCreatedPresenterImpl> {
  private final Provider<CraigslistApplication> appProvider;

  public AccountCreatedPresenterImpl_Factory(Provider<CraigslistApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AccountCreatedPresenterImpl get() {
    return newInstance(appProvider.get());
  }

  public static AccountCreatedPresenterImpl_Factory create(
      Provider<CraigslistApplication> appProvider) {
    return new AccountCreatedPresenterImpl_Factory(appProvider);
  }

  /**
   * Static, so a caller that already holds an application can build the presenter without going
   * through a provider.
   */
  public static AccountCreatedPresenterImpl newInstance(CraigslistApplication app) {
    return new AccountCreatedPresenterImpl(app);
  }
}
