/*
 * Hands out the LocalCiceroneHolder that LocalNavigationModule returns. The factory stores only
 * the module, and get() forwards to the static method. That method calls the module and throws
 * NullPointerException on a null holder. Whether one holder is reused across calls depends on the
 * module, since nothing is kept here.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.mvi.subnavigation.LocalCiceroneHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalNavigationModule_ProvideLocalNavigationHolder$Craigslist_googleMaterialReleaseFactory
    implements Factory<LocalCiceroneHolder> {
  private final LocalNavigationModule module;

  public LocalNavigationModule_ProvideLocalNavigationHolder$Craigslist_googleMaterialReleaseFactory(
      LocalNavigationModule module) {
    this.module = module;
  }

  public static LocalNavigationModule_ProvideLocalNavigationHolder$Craigslist_googleMaterialReleaseFactory create(
      LocalNavigationModule module) {
    return new LocalNavigationModule_ProvideLocalNavigationHolder$Craigslist_googleMaterialReleaseFactory(
        module);
  }

  /**
   * Static twin of get(), usable with any LocalNavigationModule instance. It does the same null
   * check and returns the holder unchanged.
   */
  public static LocalCiceroneHolder provideLocalNavigationHolder$Craigslist_googleMaterialRelease(
      LocalNavigationModule instance) {
    LocalCiceroneHolder localCiceroneHolder = instance.provideLocalNavigationHolder$Craigslist_googleMaterialRelease();
    Preconditions.checkNotNullFromProvides(localCiceroneHolder);
    return localCiceroneHolder;
  }

  @Override
  public LocalCiceroneHolder get() {
    return provideLocalNavigationHolder$Craigslist_googleMaterialRelease(module);
  }
}
