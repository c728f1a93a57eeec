/*
 * Gives Dagger a way to set the accounts interactor on a PostLoginFormFragment. injectMembers asks
 * the provider for an instance and writes it into the fragment's field through
 * injectAccountsInteractor. That static method can also be called directly with a chosen instance.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.mvi.data.interfaces.AccountsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostLoginFormFragment_MembersInjector implements MembersInjector<PostLoginFormFragment> {
    private final Provider<AccountsInteractor> accountsInteractorProvider;

    public PostLoginFormFragment_MembersInjector(Provider<AccountsInteractor> provider) {
        this.accountsInteractorProvider = provider;
    }

    public static MembersInjector<PostLoginFormFragment> create(Provider<AccountsInteractor> provider) {
        return new PostLoginFormFragment_MembersInjector(provider);
    }

    public static void injectAccountsInteractor(PostLoginFormFragment postLoginFormFragment, AccountsInteractor accountsInteractor) {
        // Writes the field directly, so accountsInteractor must be visible within this package.
        postLoginFormFragment.accountsInteractor = accountsInteractor;
    }

    @Override
    public void injectMembers(PostLoginFormFragment postLoginFormFragment) {
        // get() is called on every injection, so whether fragments share one interactor depends on
        // how the provider is bound.
        injectAccountsInteractor(postLoginFormFragment, this.accountsInteractorProvider.get());
    }
}
