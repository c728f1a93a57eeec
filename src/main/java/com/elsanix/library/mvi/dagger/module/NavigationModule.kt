package com.elsanix.library.mvi.dagger.module

import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class NavigationModule {
    /**
     * Created once per module instance so the Router and NavigatorHolder below come from the same
     * Cicerone and stay connected.
     */
    private val cicerone: Cicerone<Router> = Cicerone.create()

    @Provides
    internal fun provideNavigatorHolder(): NavigatorHolder = cicerone.navigatorHolder

    @Provides
    internal fun provideRouter(): Router = cicerone.router
}
