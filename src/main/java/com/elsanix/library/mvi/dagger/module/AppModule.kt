/*
 * Brings application-wide objects into the Dagger graph. The application object comes from
 * CraigslistApplication_, and the other two providers take it as a parameter, so Dagger passes
 * each of them that object.
 */
package com.elsanix.library.mvi.dagger.module

import com.elsanix.library.CraigslistApplication
import com.elsanix.library.CraigslistApplication_
import com.elsanix.library.model.ContentSourceConfig
import com.elsanix.library.model.ContentSourceConfig_
import com.elsanix.library.net.CraigslistCookieManager
import com.elsanix.library.net.CraigslistCookieManager_
import dagger.Module
import dagger.Provides

@Module
class AppModule {
    @Provides
    fun provideCraigslistApplication(): CraigslistApplication =
            CraigslistApplication_.getInstance()

    /**
     * Dagger fills app through provideCraigslistApplication above.
     */
    @Provides
    fun provideContentSourceConfig(app: CraigslistApplication): ContentSourceConfig =
            ContentSourceConfig_.getInstance_(app)

    @Provides
    fun provideCraigslistCookieManager(app: CraigslistApplication): CraigslistCookieManager =
        CraigslistCookieManager_.getInstance_(app)
}
