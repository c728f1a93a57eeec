/*
 * Waits until a fragment of the same class as one taken from the pit stop's argument array fills
 * that fragment's container in its parent FragmentManager, then runs the callback on the UI
 * dispatcher. A background coroutine checks every 200 ms, and interrupt cancels it.
 */
package com.elsanix.library.pitstop.core

import android.content.Context
import androidx.fragment.app.Fragment
import com.elsanix.library.R
import com.elsanix.library.pitstop.BasePitStop
import com.velvetro.app.VelvetroApplication
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import com.velvetro.utils.common.helpers.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForFragmentInManagerKtImpl : BasePitStop() {

    private var fragment: Fragment? = null
    private var job: Job? = null

    override fun interrupt() {
        super.interrupt()
        job?.cancel(CancellationException("$TAG interrupted"))
        job = null
    }


    override fun takeControl(
        integer: Int?,
        context: Context?,
        o: Any?,
        callback: Runnable,
        array: ObjectsArray?
    ) {
        super.takeControl(integer, context, o, callback, array)
        // Only the first Fragment in the array is used. Without one, no job starts and the
        // callback never runs.
        array?.items?.let { items ->
            for (item in items) {
                if (item is Fragment) {
                    fragment = item
                    break
                }
            }
        }
        if (fragment == null) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Fragment is null")
            return
        }
        // A local copy is needed because the mutable property cannot be smart-cast. The coroutine
        // also keeps this value even if a later call replaces the field.
        val fragment = fragment!!

        job = CoroutineScope(bgDispatcher).launch {
            // parentFragmentManager throws IllegalStateException for a detached fragment.
            // Cancellation raised at delay is also an IllegalStateException, so both end the
            // coroutine quietly without running the callback.
            try {
                while (true) {
                    val currentFragment =
                        fragment.parentFragmentManager.findFragmentById(fragment.id)
                    // Matches by class, not identity: any fragment of the same class in
                    // its container counts. A null result means the frame is still empty, so keep
                    // waiting.
                    if (currentFragment == null || currentFragment.javaClass != fragment.javaClass) {
                        delay(200)
                    } else {
                        launch(uiDispatcher) {
                            callback.run()
                        }
                        break
                    }
                }
            } catch (ex: IllegalStateException) {
                // fragment is no longer attached to a fragment manager; stop waiting
            }
        }
    }

    companion object {
        private val TAG = WaitForFragmentInManagerKtImpl::class.java.simpleName
    }

}
