/*
 * Exposes the EbaySettings that EbaySettingsModule returns. The constructor and create() only
 * store the module. get() reaches the module through the static provide method, so the null check
 * applies on either path.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.interfaces.EbaySettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EbaySettingsModule_ProvideEbaySettings$Craigslist_googleMaterialReleaseFactory implements Factory<EbaySettings> {
  private final EbaySettingsModule module;

  public EbaySettingsModule_ProvideEbaySettings$Craigslist_googleMaterialReleaseFactory(
      EbaySettingsModule module) {
    this.module = module;
  }

  public static EbaySettingsModule_ProvideEbaySettings$Craigslist_googleMaterialReleaseFactory create(
      EbaySettingsModule module) {
    return new EbaySettingsModule_ProvideEbaySettings$Craigslist_googleMaterialReleaseFactory(module);
  }

  /**
   * Example: if the module method returns null, checkNotNullFromProvides throws
   * NullPointerException, and get() passes that exception on instead of returning.
   */
  public static EbaySettings provideEbaySettings$Craigslist_googleMaterialRelease(
      EbaySettingsModule instance) {
    EbaySettings ebaySettings = instance.provideEbaySettings$Craigslist_googleMaterialRelease();
    Preconditions.checkNotNullFromProvides(ebaySettings);
    return ebaySettings;
  }

  @Override
  public EbaySettings get() {
    return provideEbaySettings$Craigslist_googleMaterialRelease(module);
  }
}
