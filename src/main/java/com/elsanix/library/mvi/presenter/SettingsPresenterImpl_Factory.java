/*
 * Supplies SettingsPresenterImpl objects to Dagger; the presenter takes no dependencies, so every
 * caller of create shares one stateless factory.
 */
package com.elsanix.library.mvi.presenter;

import dagger.internal.Factory;

public final class SettingsPresenterImpl_Factory implements Factory<SettingsPresenterImpl> {
  @Override
  public SettingsPresenterImpl get() {
    return newInstance();
  }

  public static SettingsPresenterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsPresenterImpl newInstance() {
    return new SettingsPresenterImpl();
  }

  /**
   * Holder class: the shared factory is built only when create first touches InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final SettingsPresenterImpl_Factory INSTANCE = new SettingsPresenterImpl_Factory();
  }
}
