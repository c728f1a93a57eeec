/*
 * Supplies the Cicerone Router from NavigationModule, following the same store-module, delegate
 * and null-check path as the NavigatorHolder factory. No router is cached by this class.
 */
package com.elsanix.library.mvi.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.Router;

public final class NavigationModule_ProvideRouter$Craigslist_googleMaterialReleaseFactory
    implements Factory<Router> {
  private final NavigationModule module;

  public NavigationModule_ProvideRouter$Craigslist_googleMaterialReleaseFactory(
      NavigationModule module) {
    this.module = module;
  }

  public static NavigationModule_ProvideRouter$Craigslist_googleMaterialReleaseFactory create(
      NavigationModule module) {
    return new NavigationModule_ProvideRouter$Craigslist_googleMaterialReleaseFactory(module);
  }

  /**
   * Used by get() and by direct callers alike. A null router from the module throws
   * NullPointerException.
   */
  public static Router provideRouter$Craigslist_googleMaterialRelease(NavigationModule instance) {
    Router router = instance.provideRouter$Craigslist_googleMaterialRelease();
    Preconditions.checkNotNullFromProvides(router);
    return router;
  }

  @Override
  public Router get() {
    return provideRouter$Craigslist_googleMaterialRelease(module);
  }
}
