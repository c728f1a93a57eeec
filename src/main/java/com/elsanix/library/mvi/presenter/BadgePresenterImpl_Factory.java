/*
 * Supplies BadgePresenterImpl objects to Dagger by reading the badge interactor from its provider
 * on each get and passing it to newInstance, which calls the constructor, so no presenter is
 * cached here.
 */
package com.elsanix.library.mvi.presenter;

import com.elsanix.library.mvi.data.interfaces.BadgeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgePresenterImpl_Factory implements Factory<BadgePresenterImpl> {
  private final Provider<BadgeInteractor> interactorProvider;

  public BadgePresenterImpl_Factory(Provider<BadgeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BadgePresenterImpl get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so nothing is fetched until get runs.
   */
  public static BadgePresenterImpl_Factory create(Provider<BadgeInteractor> interactorProvider) {
    return new BadgePresenterImpl_Factory(interactorProvider);
  }

  public static BadgePresenterImpl newInstance(BadgeInteractor interactor) {
    return new BadgePresenterImpl(interactor);
  }
}
