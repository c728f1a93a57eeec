/*
 * Exposes the ApiClient to Dagger by asking ApiClient_ for its instance, built from the
 * application object given by CraigslistApplication_.
 */
package com.elsanix.library.mvi.dagger.module

import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.net.ApiClient
import com.elsanix.library.net.ApiClient_
import dagger.Module
import dagger.Provides

@Module
class ApiClientModule {
    @Provides
    internal fun provideApiClient(): ApiClient =
        ApiClient_.getInstance_(CraigslistApplication_.getInstance())
}
