/*
 * Builds a BadgePresenter from PresentersModule using the BadgeInteractor that interactorProvider
 * yields. That interactor type is the one the InteractorsModule badge factory produces. get()
 * resolves the interactor and calls the static method, which invokes the module and throws on a
 * null result.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.mvi.data.interfaces.BadgeInteractor;
import com.elsanix.library.mvi.presenter.interfaces.BadgePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideBadgePresenterFactory
    implements Factory<BadgePresenter> {
  private final PresentersModule module;

  /**
   * Stored unresolved so the interactor is fetched only when a presenter is actually requested.
   */
  private final Provider<BadgeInteractor> interactorProvider;

  public PresentersModule_ProvideBadgePresenterFactory(
      PresentersModule module, Provider<BadgeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static PresentersModule_ProvideBadgePresenterFactory create(
      PresentersModule module, Provider<BadgeInteractor> interactorProvider) {
    return new PresentersModule_ProvideBadgePresenterFactory(module, interactorProvider);
  }

  /**
   * Direct entry for callers that already have an interactor. The module receives it as its only
   * argument.
   */
  public static BadgePresenter provideBadgePresenter(
      PresentersModule instance, BadgeInteractor interactor) {
    BadgePresenter badgePresenter = instance.provideBadgePresenter(interactor);
    Preconditions.checkNotNullFromProvides(badgePresenter);
    return badgePresenter;
  }

  @Override
  public BadgePresenter get() {
    // Each call resolves a BadgeInteractor again before asking the module, so the presenter gets
    // whatever interactor the provider yields at that moment.
    return provideBadgePresenter(module, interactorProvider.get());
  }
}
