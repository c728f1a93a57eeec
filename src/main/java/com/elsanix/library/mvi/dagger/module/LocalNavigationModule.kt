/*
 * Provides a new LocalCiceroneHolder on every request, because the provider has no scope
 * annotation.
 */
package com.elsanix.library.mvi.dagger.module

import com.elsanix.library.mvi.subnavigation.LocalCiceroneHolder
import dagger.Module
import dagger.Provides

@Module
class LocalNavigationModule {
    @Provides
    internal fun provideLocalNavigationHolder(): LocalCiceroneHolder = LocalCiceroneHolder()
}
