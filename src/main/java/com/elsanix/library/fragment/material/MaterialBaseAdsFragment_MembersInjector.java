/*
 * Dagger members injector that sets the badgeInteractor field of a MaterialBaseAdsFragment from a
 * provider; create builds the injector, and injectMembers asks the provider for a value on each
 * call.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.mvi.data.interfaces.BadgeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialBaseAdsFragment_MembersInjector implements MembersInjector<MaterialBaseAdsFragment> {
  private final Provider<BadgeInteractor> badgeInteractorProvider;

  public MaterialBaseAdsFragment_MembersInjector(Provider<BadgeInteractor> badgeInteractorProvider) {
    this.badgeInteractorProvider = badgeInteractorProvider;
  }

  public static MembersInjector<MaterialBaseAdsFragment> create(
      Provider<BadgeInteractor> badgeInteractorProvider) {
    return new MaterialBaseAdsFragment_MembersInjector(badgeInteractorProvider);
  }

  @Override
  public void injectMembers(MaterialBaseAdsFragment instance) {
    // The provider is asked once per injected fragment, so whether fragments share one instance
    // depends on how the provider is scoped.
    injectBadgeInteractor(instance, badgeInteractorProvider.get());
  }

  public static void injectBadgeInteractor(
      MaterialBaseAdsFragment instance, BadgeInteractor badgeInteractor) {
    // Writes the field directly, so it must stay visible to this package.
    instance.badgeInteractor = badgeInteractor;
  }
}
