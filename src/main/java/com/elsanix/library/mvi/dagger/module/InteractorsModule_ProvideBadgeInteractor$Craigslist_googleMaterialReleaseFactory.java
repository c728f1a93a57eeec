/*
 * Provides a BadgeInteractor from InteractorsModule with no injected inputs. The module method
 * runs on every get(), and the module decides whether that interactor is shared or fresh.
 * PresentersModule_ProvideBadgePresenterFactory takes a BadgeInteractor through a Provider of this
 * type.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.mvi.data.interfaces.BadgeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorsModule_ProvideBadgeInteractor$Craigslist_googleMaterialReleaseFactory implements Factory<BadgeInteractor> {
  private final InteractorsModule module;

  public InteractorsModule_ProvideBadgeInteractor$Craigslist_googleMaterialReleaseFactory(
      InteractorsModule module) {
    this.module = module;
  }

  public static InteractorsModule_ProvideBadgeInteractor$Craigslist_googleMaterialReleaseFactory create(
      InteractorsModule module) {
    return new InteractorsModule_ProvideBadgeInteractor$Craigslist_googleMaterialReleaseFactory(module);
  }

  /**
   * A null interactor from the module triggers NullPointerException here, so callers of this
   * method get either a non-null value or an exception.
   */
  public static BadgeInteractor provideBadgeInteractor$Craigslist_googleMaterialRelease(
      InteractorsModule instance) {
    BadgeInteractor badgeInteractor = instance.provideBadgeInteractor$Craigslist_googleMaterialRelease();
    Preconditions.checkNotNullFromProvides(badgeInteractor);
    return badgeInteractor;
  }

  @Override
  public BadgeInteractor get() {
    return provideBadgeInteractor$Craigslist_googleMaterialRelease(module);
  }
}
