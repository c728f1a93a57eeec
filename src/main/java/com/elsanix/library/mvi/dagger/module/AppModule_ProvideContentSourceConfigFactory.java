/*
 * Builds a ContentSourceConfig from AppModule, feeding it the CraigslistApplication that
 * appProvider resolves. get() pulls the application first, then passes the module and the
 * application to the static method. That method calls the module and fails on a null result.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.model.ContentSourceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContentSourceConfigFactory
    implements Factory<ContentSourceConfig> {
  private final AppModule module;

  /**
   * Kept as a Provider rather than an application instance, so the application is looked up on
   * each get() and not when the factory is built.
   */
  private final Provider<CraigslistApplication> appProvider;

  public AppModule_ProvideContentSourceConfigFactory(
      AppModule module, Provider<CraigslistApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static AppModule_ProvideContentSourceConfigFactory create(
      AppModule module, Provider<CraigslistApplication> appProvider) {
    return new AppModule_ProvideContentSourceConfigFactory(module, appProvider);
  }

  public static ContentSourceConfig provideContentSourceConfig(
      AppModule instance, CraigslistApplication app) {
    ContentSourceConfig contentSourceConfig = instance.provideContentSourceConfig(app);
    Preconditions.checkNotNullFromProvides(contentSourceConfig);
    return contentSourceConfig;
  }

  @Override
  public ContentSourceConfig get() {
    // Java evaluates appProvider.get() before the static call. A failure resolving the application
    // therefore surfaces before the module is asked for any config.
    return provideContentSourceConfig(module, appProvider.get());
  }
}
