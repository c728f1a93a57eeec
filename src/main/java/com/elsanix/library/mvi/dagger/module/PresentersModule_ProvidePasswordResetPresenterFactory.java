/*
 * Supplies a PasswordResetPresenter to Dagger by passing the application object to the module's
 * provider method and rejecting a null result. The constructor only stores the module and the
 * application provider. The application is resolved when get() is called, and get() then delegates
 * to the static method, which callers can also use directly with values they already hold.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.mvi.presenter.interfaces.PasswordResetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidePasswordResetPresenterFactory implements Factory<PasswordResetPresenter> {
  private final PresentersModule module;

  private final Provider<CraigslistApplication> appProvider;

  public PresentersModule_ProvidePasswordResetPresenterFactory(PresentersModule module,
      Provider<CraigslistApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static PresentersModule_ProvidePasswordResetPresenterFactory create(PresentersModule module,
      Provider<CraigslistApplication> appProvider) {
    return new PresentersModule_ProvidePasswordResetPresenterFactory(module, appProvider);
  }

  public static PasswordResetPresenter providePasswordResetPresenter(PresentersModule instance,
      CraigslistApplication app) {
    PasswordResetPresenter presenter = instance.providePasswordResetPresenter(app);
    // Validates the value returned by the module
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public PasswordResetPresenter get() {
    // Nothing is cached here, so each call fetches the application again and asks the module anew.
    return providePasswordResetPresenter(module, appProvider.get());
  }
}
