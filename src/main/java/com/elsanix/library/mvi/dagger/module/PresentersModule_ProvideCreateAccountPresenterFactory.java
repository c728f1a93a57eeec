/*
 * Creates a CreateAccountPresenter through PresentersModule from two inputs: the
 * CraigslistApplication and an AccountsInteractor, each obtained from its own Provider. get()
 * resolves the application first and the interactor second, then hands both to the static method.
 * That method invokes the module and throws NullPointerException if the module returns null.
 * Nothing is cached between calls.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.mvi.presenter.interfaces.CreateAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideCreateAccountPresenterFactory
    implements Factory<CreateAccountPresenter> {
  private final PresentersModule module;

  /**
   * Both providers are kept unresolved until get(), so creating the factory does not require
   * either dependency to exist.
   */
  private final Provider<CraigslistApplication> appProvider;

  private final Provider<AccountsInteractor> interactorProvider;

  public PresentersModule_ProvideCreateAccountPresenterFactory(
      PresentersModule module,
      Provider<CraigslistApplication> appProvider,
      Provider<AccountsInteractor> interactorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.interactorProvider = interactorProvider;
  }

  public static PresentersModule_ProvideCreateAccountPresenterFactory create(
      PresentersModule module,
      Provider<CraigslistApplication> appProvider,
      Provider<AccountsInteractor> interactorProvider) {
    return new PresentersModule_ProvideCreateAccountPresenterFactory(
        module, appProvider, interactorProvider);
  }

  /**
   * Parameter order app, interactor matches the module method. The null check runs before the
   * presenter is returned.
   */
  public static CreateAccountPresenter provideCreateAccountPresenter(
      PresentersModule instance, CraigslistApplication app, AccountsInteractor interactor) {
    CreateAccountPresenter createAccountPresenter =
        instance.provideCreateAccountPresenter(app, interactor);
    Preconditions.checkNotNullFromProvides(createAccountPresenter);
    return createAccountPresenter;
  }

  @Override
  public CreateAccountPresenter get() {
    // appProvider is evaluated before interactorProvider. A failure resolving the application
    // stops the interactor from being requested at all.
    return provideCreateAccountPresenter(module, appProvider.get(), interactorProvider.get());
  }
}
