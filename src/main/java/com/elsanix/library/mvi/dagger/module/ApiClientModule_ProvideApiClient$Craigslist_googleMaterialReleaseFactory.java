/*
 * Hands out the ApiClient that ApiClientModule returns. The factory holds only the module, and
 * every get() calls the module method again, so whether clients are shared or fresh is decided by
 * the module. A null client from the module becomes a NullPointerException before it reaches any
 * dependent.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientModule_ProvideApiClient$Craigslist_googleMaterialReleaseFactory implements Factory<ApiClient> {
  private final ApiClientModule module;

  public ApiClientModule_ProvideApiClient$Craigslist_googleMaterialReleaseFactory(
      ApiClientModule module) {
    this.module = module;
  }

  public static ApiClientModule_ProvideApiClient$Craigslist_googleMaterialReleaseFactory create(
      ApiClientModule module) {
    return new ApiClientModule_ProvideApiClient$Craigslist_googleMaterialReleaseFactory(module);
  }

  /**
   * Shared path for get() and for direct callers. If the module returns null,
   * checkNotNullFromProvides throws and nothing is returned.
   */
  public static ApiClient provideApiClient$Craigslist_googleMaterialRelease(
      ApiClientModule instance) {
    ApiClient apiClient = instance.provideApiClient$Craigslist_googleMaterialRelease();
    Preconditions.checkNotNullFromProvides(apiClient);
    return apiClient;
  }

  @Override
  public ApiClient get() {
    return provideApiClient$Craigslist_googleMaterialRelease(module);
  }
}
