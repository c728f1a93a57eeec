/*
 * Produces a CraigslistCookieManager by passing the CraigslistApplication from appProvider into
 * AppModule's method. get() resolves the application and delegates to the static helper, which
 * throws NullPointerException when the module yields null. Apart from the module and the provider,
 * nothing is stored between calls, so repeated get() calls reach the module each time.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.net.CraigslistCookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCraigslistCookieManagerFactory
    implements Factory<CraigslistCookieManager> {
  private final AppModule module;

  private final Provider<CraigslistApplication> appProvider;

  public AppModule_ProvideCraigslistCookieManagerFactory(
      AppModule module, Provider<CraigslistApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static AppModule_ProvideCraigslistCookieManagerFactory create(
      AppModule module, Provider<CraigslistApplication> appProvider) {
    return new AppModule_ProvideCraigslistCookieManagerFactory(module, appProvider);
  }

  /**
   * Takes the application as a plain argument, so a caller that already holds one can call this
   * without going through the provider.
   */
  public static CraigslistCookieManager provideCraigslistCookieManager(
      AppModule instance, CraigslistApplication app) {
    CraigslistCookieManager craigslistCookieManager = instance.provideCraigslistCookieManager(app);
    Preconditions.checkNotNullFromProvides(craigslistCookieManager);
    return craigslistCookieManager;
  }

  @Override
  public CraigslistCookieManager get() {
    return provideCraigslistCookieManager(module, appProvider.get());
  }
}
