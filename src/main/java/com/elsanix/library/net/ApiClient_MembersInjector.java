/*
 * Sets ApiClient's ebaySettings field from a Dagger provider. injectMembers asks the provider for
 * a value on each call and passes it to the static setter, which can also be called directly with
 * a given value.
 */
package com.elsanix.library.net;

import com.elsanix.library.interfaces.EbaySettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiClient_MembersInjector implements MembersInjector<ApiClient> {
  private final Provider<EbaySettings> ebaySettingsProvider;

  public ApiClient_MembersInjector(Provider<EbaySettings> ebaySettingsProvider) {
    this.ebaySettingsProvider = ebaySettingsProvider;
  }

  public static MembersInjector<ApiClient> create(Provider<EbaySettings> ebaySettingsProvider) {
    return new ApiClient_MembersInjector(ebaySettingsProvider);
  }

  @Override
  public void injectMembers(ApiClient instance) {
    injectEbaySettings(instance, ebaySettingsProvider.get());
  }

  public static void injectEbaySettings(ApiClient instance, EbaySettings ebaySettings) {
    // Plain field assignment; the instance must exist already, and any value set earlier is
    // replaced.
    instance.ebaySettings = ebaySettings;
  }
}
