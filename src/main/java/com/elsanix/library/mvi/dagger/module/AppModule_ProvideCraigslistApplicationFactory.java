/*
 * Supplies the CraigslistApplication from AppModule with no injected inputs. The module alone
 * decides which application object comes back.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.CraigslistApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCraigslistApplicationFactory
    implements Factory<CraigslistApplication> {
  private final AppModule module;

  public AppModule_ProvideCraigslistApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideCraigslistApplicationFactory create(AppModule module) {
    return new AppModule_ProvideCraigslistApplicationFactory(module);
  }

  /**
   * A null application from the module is rejected here with NullPointerException. A dependent
   * that receives it through this path never sees null.
   */
  public static CraigslistApplication provideCraigslistApplication(AppModule instance) {
    CraigslistApplication craigslistApplication = instance.provideCraigslistApplication();
    Preconditions.checkNotNullFromProvides(craigslistApplication);
    return craigslistApplication;
  }

  @Override
  public CraigslistApplication get() {
    return provideCraigslistApplication(module);
  }
}
