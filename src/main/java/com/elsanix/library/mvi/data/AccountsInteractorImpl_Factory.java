/*
 * Builds AccountsInteractorImpl instances for Dagger by calling its constructor with the
 * application, an ApiClient and a ContentSourceConfig. Unlike the module factories, it holds no
 * module and makes no null check, because a constructor call cannot yield null.
 */
package com.elsanix.library.mvi.data;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.model.ContentSourceConfig;
import com.elsanix.library.net.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsInteractorImpl_Factory implements Factory<AccountsInteractorImpl> {
  private final Provider<CraigslistApplication> appProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ContentSourceConfig> configProvider;

  public AccountsInteractorImpl_Factory(Provider<CraigslistApplication> appProvider,
      Provider<ApiClient> apiClientProvider, Provider<ContentSourceConfig> configProvider) {
    this.appProvider = appProvider;
    this.apiClientProvider = apiClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AccountsInteractorImpl get() {
    // Each call resolves the three providers in order and constructs a new instance; any sharing
    // has to come from scoping outside this factory.
    return newInstance(appProvider.get(), apiClientProvider.get(), configProvider.get());
  }

  public static AccountsInteractorImpl_Factory create(
      Provider<CraigslistApplication> appProvider, Provider<ApiClient> apiClientProvider,
      Provider<ContentSourceConfig> configProvider) {
    return new AccountsInteractorImpl_Factory(appProvider, apiClientProvider, configProvider);
  }

  /**
   * Lets callers construct the interactor from values they already hold, without going through the
   * providers.
   */
  public static AccountsInteractorImpl newInstance(CraigslistApplication app,
      ApiClient apiClient, ContentSourceConfig config) {
    return new AccountsInteractorImpl(app, apiClient, config);
  }
}
