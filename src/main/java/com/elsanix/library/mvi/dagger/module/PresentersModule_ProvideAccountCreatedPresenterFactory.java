/*
 * Creates an AccountCreatedPresenter through PresentersModule, passing in the
 * CraigslistApplication from appProvider. get() resolves the application, and the static method
 * calls the module with it. A null presenter triggers NullPointerException. No presenter is kept
 * here, so each get() asks the module again.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.presenter.interfaces.AccountCreatedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideAccountCreatedPresenterFactory
    implements Factory<AccountCreatedPresenter> {
  private final PresentersModule module;

  /**
   * Resolved lazily in get(), so constructing this factory does not require the application to
   * exist yet.
   */
  private final Provider<CraigslistApplication> appProvider;

  public PresentersModule_ProvideAccountCreatedPresenterFactory(
      PresentersModule module, Provider<CraigslistApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static PresentersModule_ProvideAccountCreatedPresenterFactory create(
      PresentersModule module, Provider<CraigslistApplication> appProvider) {
    return new PresentersModule_ProvideAccountCreatedPresenterFactory(module, appProvider);
  }

  /**
   * Accepts the application directly, letting a caller bypass the provider. The result is returned
   * only after the null check passes.
   */
  public static AccountCreatedPresenter provideAccountCreatedPresenter(
      PresentersModule instance, CraigslistApplication app) {
    AccountCreatedPresenter accountCreatedPresenter =
        instance.provideAccountCreatedPresenter(app);
    Preconditions.checkNotNullFromProvides(accountCreatedPresenter);
    return accountCreatedPresenter;
  }

  @Override
  public AccountCreatedPresenter get() {
    return provideAccountCreatedPresenter(module, appProvider.get());
  }
}
