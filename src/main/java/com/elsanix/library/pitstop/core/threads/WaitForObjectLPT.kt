/*
 * Waits up to about 5 seconds, checking every 500 ms, for the core's object to exist, then runs
 * the core's callback and releases its resources on the UI dispatcher.
 */
package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import java.lang.System.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForObjectLPT(val core: WaitForObjectLPTI) {
    fun start(): Job {
        val timestamp = currentTimeMillis()

        return CoroutineScope(bgDispatcher).launch {
            while (!core.isObjectExist && currentTimeMillis() - timestamp < 5_000) {
                delay(500)
            }
            // Runs whether or not the object appeared.
            launch(uiDispatcher) {
                core.callback?.run()
                core.releaseResources()
            }
        }
    }
}
