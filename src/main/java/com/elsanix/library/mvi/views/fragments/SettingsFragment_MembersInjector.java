/*
 * Dagger members injector that fills the presenter field of a SettingsFragment with the
 * SettingsPresenter from its provider.
 */
package com.elsanix.library.mvi.views.fragments;

import com.elsanix.library.mvi.presenter.interfaces.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment>
{

    private final Provider<SettingsPresenter> presenterProvider;

    public SettingsFragment_MembersInjector(Provider<SettingsPresenter> provider)
    {
        presenterProvider = provider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<SettingsPresenter> provider)
    {
        return new SettingsFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so a caller can set the presenter without going through a
     * provider.
     */
    public static void injectPresenter(SettingsFragment settingsfragment, SettingsPresenter settingspresenter)
    {
        settingsfragment.presenter = settingspresenter;
    }

    public void injectMembers(SettingsFragment settingsfragment)
    {
        // Queries the provider on every call, so each fragment gets whatever the binding yields at
        // that moment.
        injectPresenter(settingsfragment, presenterProvider.get());
    }
}
