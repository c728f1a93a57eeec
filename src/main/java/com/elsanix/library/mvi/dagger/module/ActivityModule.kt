/*
 * Supplies a new FrontActivity to the Dagger graph on every request.
 */
package com.elsanix.library.mvi.dagger.module

import com.elsanix.library.mvi.model.FrontActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityModule {
    @Provides
    fun provideFrontActivity(): FrontActivity = FrontActivity()
}
