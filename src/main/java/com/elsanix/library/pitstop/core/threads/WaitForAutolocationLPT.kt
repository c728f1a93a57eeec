/*
 * Polls the core's auto-location flag every 200 ms on the background dispatcher, giving up after
 * about 10 seconds.
 */
package com.elsanix.library.pitstop.core.threads

import com.velvetro.common.kotlin.bgDispatcher
import java.lang.System.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForAutolocationLPT(val core: WaitForAutolocationLPTI) {
    fun start(): Job {
        val timestamp = currentTimeMillis()

        return CoroutineScope(bgDispatcher).launch {
            while (!core.isAutoLocationDetected && currentTimeMillis() - timestamp < 10_000) {
                delay(200)
            }

            // Rechecked because the loop also ends on timeout; the error is reported only when the
            // flag stayed unset.
            if (!core.isAutoLocationDetected) core.onTimeoutError()
        }
    }
}
