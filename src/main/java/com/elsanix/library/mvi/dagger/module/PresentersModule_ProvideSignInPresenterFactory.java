/*
 * Supplies a SignInPresenter that the module builds from the application and an
 * AccountsInteractor. The constructor only stores the two Provider fields, so creating the factory
 * builds neither dependency. Each get() resolves both and passes them, in that order, to the
 * static method, which calls the module and throws if it returns null.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.mvi.presenter.interfaces.SignInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideSignInPresenterFactory implements Factory<SignInPresenter> {
  private final PresentersModule module;

  private final Provider<CraigslistApplication> appProvider;

  private final Provider<AccountsInteractor> interactorProvider;

  public PresentersModule_ProvideSignInPresenterFactory(PresentersModule module,
      Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.interactorProvider = interactorProvider;
  }

  public static PresentersModule_ProvideSignInPresenterFactory create(PresentersModule module,
      Provider<CraigslistApplication> appProvider, Provider<AccountsInteractor> interactorProvider) {
    return new PresentersModule_ProvideSignInPresenterFactory(module, appProvider, interactorProvider);
  }

  /**
   * The argument order must match the module method: application first, then interactor. This
   * static form also serves callers that already hold both values.
   */
  public static SignInPresenter provideSignInPresenter(PresentersModule instance,
      CraigslistApplication app, AccountsInteractor interactor) {
    SignInPresenter presenter = instance.provideSignInPresenter(app, interactor);
    // Validates the value returned by the module
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public SignInPresenter get() {
    // The application is resolved before the interactor, and both are requested fresh from their
    // providers on every call.
    return provideSignInPresenter(module, appProvider.get(), interactorProvider.get());
  }
}
