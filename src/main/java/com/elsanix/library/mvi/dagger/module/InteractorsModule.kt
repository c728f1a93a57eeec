/*
 * Maps the interactor interfaces to their implementations, so presenters can depend on the
 * interfaces only.
 */
package com.elsanix.library.mvi.dagger.module

import com.elsanix.library.CraigslistApplication
import com.elsanix.library.model.ContentSourceConfig
import com.elsanix.library.mvi.data.AccountsInteractorImpl
import com.elsanix.library.mvi.data.BadgeInteractorImpl
import com.elsanix.library.mvi.data.interfaces.AccountsInteractor
import com.elsanix.library.mvi.data.interfaces.BadgeInteractor
import com.elsanix.library.net.ApiClient
import dagger.Module
import dagger.Provides

@Module
class InteractorsModule {
    /**
     * Dagger fills the application, ApiClient and ContentSourceConfig parameters from AppModule
     * and ApiClientModule, so those modules must be in the same component.
     */
    @Provides
    internal fun provideAuthorizationInteractor(
        app: CraigslistApplication,
        apiClient: ApiClient,
        config: ContentSourceConfig
    ): AccountsInteractor =
            AccountsInteractorImpl(app, apiClient, config)

    @Provides
    internal fun provideBadgeInteractor(): BadgeInteractor = BadgeInteractorImpl()
}
