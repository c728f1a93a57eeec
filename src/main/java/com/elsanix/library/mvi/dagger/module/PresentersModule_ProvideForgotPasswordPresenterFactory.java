/*
 * Creates a ForgotPasswordPresenter through PresentersModule from the CraigslistApplication and an
 * AccountsInteractor, each held as a Provider. get() resolves the application and then the
 * interactor, and passes both to the static method. That method calls the module and turns a null
 * result into a NullPointerException. The same AccountsInteractor type also feeds the
 * create-account and accounts presenter factories.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.mvi.presenter.interfaces.ForgotPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideForgotPasswordPresenterFactory
    implements Factory<ForgotPasswordPresenter> {
  private final PresentersModule module;

  private final Provider<CraigslistApplication> appProvider;

  /**
   * Named interactorProvider here but bound to the accountsInteractor parameter of the static
   * method. It is resolved on each get().
   */
  private final Provider<AccountsInteractor> interactorProvider;

  public PresentersModule_ProvideForgotPasswordPresenterFactory(
      PresentersModule module,
      Provider<CraigslistApplication> appProvider,
      Provider<AccountsInteractor> interactorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.interactorProvider = interactorProvider;
  }

  public static PresentersModule_ProvideForgotPasswordPresenterFactory create(
      PresentersModule module,
      Provider<CraigslistApplication> appProvider,
      Provider<AccountsInteractor> interactorProvider) {
    return new PresentersModule_ProvideForgotPasswordPresenterFactory(
        module, appProvider, interactorProvider);
  }

  /**
   * Static path usable without the factory instance. The module receives the application first and
   * the interactor second.
   */
  public static ForgotPasswordPresenter provideForgotPasswordPresenter(
      PresentersModule instance,
      CraigslistApplication app,
      AccountsInteractor accountsInteractor) {
    ForgotPasswordPresenter forgotPasswordPresenter =
        instance.provideForgotPasswordPresenter(app, accountsInteractor);
    Preconditions.checkNotNullFromProvides(forgotPasswordPresenter);
    return forgotPasswordPresenter;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Java resolves appProvider.get() before interactorProvider.get(). Either provider throwing
    // skips the module call entirely, so no partly built presenter is produced.
    return provideForgotPasswordPresenter(
        module, appProvider.get(), interactorProvider.get());
  }
}
