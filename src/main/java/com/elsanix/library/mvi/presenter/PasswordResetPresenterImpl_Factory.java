/*
 * Supplies PasswordResetPresenterImpl objects to Dagger: the application provider is stored and
 * read on each get, and its value is handed to newInstance, which constructs a new presenter every
 * time.
 */
package com.elsanix.library.mvi.presenter;

import com.elsanix.library.CraigslistApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordResetPresenterImpl_Factory implements Factory<PasswordResetPresenterImpl> {
  private final Provider<CraigslistApplication> appProvider;

  public PasswordResetPresenterImpl_Factory(Provider<CraigslistApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PasswordResetPresenterImpl get() {
    // Reading the provider here rather than in the constructor defers obtaining the application
    // until a presenter is requested.
    return newInstance(appProvider.get());
  }

  public static PasswordResetPresenterImpl_Factory create(
      Provider<CraigslistApplication> appProvider) {
    return new PasswordResetPresenterImpl_Factory(appProvider);
  }

  public static PasswordResetPresenterImpl newInstance(CraigslistApplication app) {
    return new PasswordResetPresenterImpl(app);
  }
}
