/*
 * Supplies a SettingsPresenter to Dagger from the module's no-argument provider method and checks
 * the result for null; get() simply forwards the stored module to the static method.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.mvi.presenter.interfaces.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentersModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final PresentersModule module;

  public PresentersModule_ProvideSettingsPresenterFactory(PresentersModule module) {
    this.module = module;
  }

  public static PresentersModule_ProvideSettingsPresenterFactory create(PresentersModule module) {
    return new PresentersModule_ProvideSettingsPresenterFactory(module);
  }

  /**
   * Throws if the module returns null, so a null presenter never reaches the object being
   * injected.
   */
  public static SettingsPresenter provideSettingsPresenter(PresentersModule instance) {
    SettingsPresenter presenter = instance.provideSettingsPresenter();
    // Validates the value returned by the module
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public SettingsPresenter get() {
    return provideSettingsPresenter(module);
  }
}
