/*
 * Supplies a FrontActivity by delegating to the ActivityModule stored at construction. Both get()
 * and the static method call the module's provideFrontActivity and turn a null result into a
 * NullPointerException. The factory keeps no instance of its own.
 */
package com.elsanix.library.mvi.dagger.module;

import com.elsanix.library.mvi.model.FrontActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFrontActivityFactory
    implements Factory<FrontActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideFrontActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityModule_ProvideFrontActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideFrontActivityFactory(module);
  }

  /**
   * Static so a caller that already holds the module can skip the factory object.
   * checkNotNullFromProvides returns nothing here; the local is returned only after the check
   * passes.
   */
  public static FrontActivity provideFrontActivity(ActivityModule instance) {
    FrontActivity frontActivity = instance.provideFrontActivity();
    Preconditions.checkNotNullFromProvides(frontActivity);
    return frontActivity;
  }

  @Override
  public FrontActivity get() {
    return provideFrontActivity(module);
  }
}
