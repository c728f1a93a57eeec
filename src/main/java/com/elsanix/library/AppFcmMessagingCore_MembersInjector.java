/*
 * Dagger members injector for AppFcmMessagingCore. It holds a BadgeInteractor provider, and
 * injectMembers calls get on it each time and writes the result into the instance's
 * package-private badgeInteractor field. The static injectBadgeInteractor performs that field
 * write on its own.
 */
package com.elsanix.library;

import com.elsanix.library.mvi.data.interfaces.BadgeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFcmMessagingCore_MembersInjector implements MembersInjector<AppFcmMessagingCore> {
  private final Provider<BadgeInteractor> badgeInteractorProvider;

  public AppFcmMessagingCore_MembersInjector(Provider<BadgeInteractor> badgeInteractorProvider) {
    this.badgeInteractorProvider = badgeInteractorProvider;
  }

  public static MembersInjector<AppFcmMessagingCore> create(
      Provider<BadgeInteractor> badgeInteractorProvider) {
    return new AppFcmMessagingCore_MembersInjector(badgeInteractorProvider);
  }

  @Override
  public void injectMembers(AppFcmMessagingCore instance) {
    injectBadgeInteractor(instance, badgeInteractorProvider.get());
  }

  public static void injectBadgeInteractor(AppFcmMessagingCore instance,
      BadgeInteractor badgeInteractor) {
    instance.badgeInteractor = badgeInteractor;
  }
}
