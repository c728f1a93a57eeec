/*
 * Finishes the provider's activity only when getActivity returns one and Compatibility reports it
 * alive, running the caller's hook on that activity just before finish; otherwise nothing runs,
 * hook included.
 */
@file:JvmName("PresenterKt")

package com.elsanix.library.mvi.presenter.interfaces

import android.app.Activity
import com.elsanix.library.mvi.views.interfaces.ActivityProvider
import com.velvetro.utils.common.device.Compatibility

fun ActivityProvider.finishActivity(before: (Activity) -> Unit) {
    getActivity()?.let {
        if (Compatibility.isActivityAlive(it)) {
            before(it)
            it.finish()
        }
    }
}
