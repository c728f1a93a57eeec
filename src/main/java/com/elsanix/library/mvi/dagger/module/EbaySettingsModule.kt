/*
 * Binds the EbaySettings interface to EbaySettingsImpl and builds a new instance every time Dagger
 * injects it.
 */
package com.elsanix.library.mvi.dagger.module

import com.elsanix.library.interfaces.EbaySettings
import com.elsanix.library.model.kotlin.EbaySettingsImpl
import dagger.Module
import dagger.Provides

@Module
class EbaySettingsModule {
    @Provides
    internal fun provideEbaySettings(): EbaySettings = EbaySettingsImpl()
}
