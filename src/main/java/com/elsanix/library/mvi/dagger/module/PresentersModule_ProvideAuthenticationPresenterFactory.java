/*
 * Provides an AuthenticationPresenter from PresentersModule with no injected inputs. The badge and
 * account presenter factories, by contrast, receive the application or an interactor through
 * Providers. Each get() calls the module again.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.mvi.presenter.interfaces.AuthenticationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentersModule_ProvideAuthenticationPresenterFactory
    implements Factory<AuthenticationPresenter> {
  private final PresentersModule module;

  public PresentersModule_ProvideAuthenticationPresenterFactory(PresentersModule module) {
    this.module = module;
  }

  public static PresentersModule_ProvideAuthenticationPresenterFactory create(
      PresentersModule module) {
    return new PresentersModule_ProvideAuthenticationPresenterFactory(module);
  }

  /**
   * A null presenter from the module becomes a NullPointerException here instead of being
   * returned.
   */
  public static AuthenticationPresenter provideAuthenticationPresenter(PresentersModule instance) {
    AuthenticationPresenter authenticationPresenter = instance.provideAuthenticationPresenter();
    Preconditions.checkNotNullFromProvides(authenticationPresenter);
    return authenticationPresenter;
  }

  @Override
  public AuthenticationPresenter get() {
    return provideAuthenticationPresenter(module);
  }
}
