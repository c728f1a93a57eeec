/*
 * Supplies a SignedInPresenter from the module's no-argument provider method; get() forwards the
 * held module to the static method, which can also be called directly.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.mvi.presenter.interfaces.SignedInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentersModule_ProvideSignedInPresenterFactory implements Factory<SignedInPresenter> {
  private final PresentersModule module;

  public PresentersModule_ProvideSignedInPresenterFactory(PresentersModule module) {
    this.module = module;
  }

  public static PresentersModule_ProvideSignedInPresenterFactory create(PresentersModule module) {
    return new PresentersModule_ProvideSignedInPresenterFactory(module);
  }

  /**
   * A null from the module makes the precondition check throw, so this method never returns null.
   */
  public static SignedInPresenter provideSignedInPresenter(PresentersModule instance) {
    SignedInPresenter presenter = instance.provideSignedInPresenter();
    // Validates the value returned by the module
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public SignedInPresenter get() {
    return provideSignedInPresenter(module);
  }
}
