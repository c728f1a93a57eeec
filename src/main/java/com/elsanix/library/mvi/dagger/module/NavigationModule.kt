/*
 * Exposes the Router and NavigatorHolder of a single Cicerone to the Dagger graph.
 */
package com.elsanix.library.mvi.dagger.module

import dagger.Module
import dagger.Provides
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

@Module
class NavigationModule {
    /**
     * Both providers read this one field, so commands sent to the Router reach the navigator set
     * on the holder.
     */
    private val cicerone: Cicerone<Router> = Cicerone.create()

    @Provides
    internal fun provideNavigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()

    @Provides
    internal fun provideRouter(): Router = cicerone.router
}
