/*
 * Assembles an AccountsInteractor from InteractorsModule out of three inputs: the
 * CraigslistApplication, an ApiClient and a ContentSourceConfig, each reached through its own
 * Provider. get() resolves the three providers and hands them, with the module, to the static
 * method. That method invokes the module's provideAuthorizationInteractor method and rejects a
 * null result. No input or result is cached here.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;
import com.elsanix.library.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideAuthorizationInteractor$Craigslist_googleMaterialReleaseFactory
    implements Factory<AccountsInteractor> {
  private final InteractorsModule module;

  /**
   * The three providers are stored untouched and resolved only inside get(). Building the factory
   * therefore forces none of the application, client or config into existence.
   */
  private final Provider<CraigslistApplication> appProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ContentSourceConfig> configProvider;

  public InteractorsModule_ProvideAuthorizationInteractor$Craigslist_googleMaterialReleaseFactory(
      InteractorsModule module,
      Provider<CraigslistApplication> appProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ContentSourceConfig> configProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiClientProvider = apiClientProvider;
    this.configProvider = configProvider;
  }

  /**
   * Parameters follow the module method's order: app, client, config. The three Provider types
   * differ, so swapping two arguments fails type-checking instead of silently miswiring.
   */
  public static InteractorsModule_ProvideAuthorizationInteractor$Craigslist_googleMaterialReleaseFactory create(
      InteractorsModule module,
      Provider<CraigslistApplication> appProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ContentSourceConfig> configProvider) {
    return new InteractorsModule_ProvideAuthorizationInteractor$Craigslist_googleMaterialReleaseFactory(
        module, appProvider, apiClientProvider, configProvider);
  }

  /**
   * Callers holding concrete instances can use this directly. The module receives them in the same
   * order, and a null interactor throws NullPointerException.
   */
  public static AccountsInteractor provideAuthorizationInteractor$Craigslist_googleMaterialRelease(
      InteractorsModule instance, CraigslistApplication app, ApiClient apiClient,
      ContentSourceConfig config) {
    AccountsInteractor accountsInteractor = instance.provideAuthorizationInteractor$Craigslist_googleMaterialRelease(app, apiClient, config);
    Preconditions.checkNotNullFromProvides(accountsInteractor);
    return accountsInteractor;
  }

  @Override
  public AccountsInteractor get() {
    // Arguments are evaluated left to right, as appProvider, then apiClientProvider, then
    // configProvider. If an earlier provider throws, the later ones are never resolved and the
    // module is not called.
    return provideAuthorizationInteractor$Craigslist_googleMaterialRelease(module, appProvider.get(), apiClientProvider.get(), configProvider.get());
  }
}
