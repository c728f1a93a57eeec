/*
 * Supplies the Cicerone NavigatorHolder from NavigationModule. The Router factory reads from the
 * same module type. Whether both come from one Cicerone instance is up to the module and is not
 * enforced here.
 */
package com.elsanix.library.mvi.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.github.terrakok.cicerone.NavigatorHolder;

public final class NavigationModule_ProvideNavigatorHolder$Craigslist_googleMaterialReleaseFactory
    implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigatorHolder$Craigslist_googleMaterialReleaseFactory(
      NavigationModule module) {
    this.module = module;
  }

  public static NavigationModule_ProvideNavigatorHolder$Craigslist_googleMaterialReleaseFactory create(
      NavigationModule module) {
    return new NavigationModule_ProvideNavigatorHolder$Craigslist_googleMaterialReleaseFactory(module);
  }

  /**
   * The module call runs on every invocation. A null holder is turned into a NullPointerException
   * rather than returned.
   */
  public static NavigatorHolder provideNavigatorHolder$Craigslist_googleMaterialRelease(
      NavigationModule instance) {
    NavigatorHolder navigatorHolder = instance.provideNavigatorHolder$Craigslist_googleMaterialRelease();
    Preconditions.checkNotNullFromProvides(navigatorHolder);
    return navigatorHolder;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder$Craigslist_googleMaterialRelease(module);
  }
}
