/*
 * Runs a callback on the main thread after a delay, 5000 ms by default. A GlobalScope coroutine
 * waits, then launches the callback in a new MainScope, so the caller returns immediately.
 */
package com.elsanix.library.async

import android.util.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DelayHelper {

    @JvmStatic
    fun runAfterDelay(delay: Long = 5000, function: () -> Unit) {
        try {
            GlobalScope.launch {
                delay(delay)
                MainScope().launch {
                    function()
                }
            }
        } catch (e: Exception) {
            Log.d("DelayHelper", e.message ?: "")
        }
    }
}
