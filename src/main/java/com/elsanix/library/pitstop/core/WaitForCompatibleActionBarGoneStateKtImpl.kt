/*
 * Defers a callback until the view with id compatible_toolbar in the given AppCompatActivity is no
 * longer visible. takeControl stores the context weakly along with the callback. If the toolbar is
 * already not visible, the callback runs at once; otherwise a background coroutine re-checks
 * visibility, yielding between checks, then runs the callback on the UI dispatcher. interrupt
 * cancels that coroutine, so a callback that has not yet started is dropped.
 */
package com.elsanix.library.pitstop.core

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.elsanix.library.R
import com.elsanix.library.pitstop.BasePitStop
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class WaitForCompatibleActionBarGoneStateKtImpl : BasePitStop() {
    companion object {
        private val TAG = WaitForCompatibleActionBarGoneStateKtImpl::class.java.simpleName
    }

    /**
     * Held weakly so this object does not keep the activity alive; once the activity is collected,
     * the getter returns null.
     */
    private var contextRef: WeakReference<Context?>? = null
    private val context: Context?
        get() {
            return contextRef?.get()
        }

    private var callback: Runnable? = null
    private var job: Job? = null

    /**
     * True only for an AppCompatActivity whose compatible_toolbar exists and is VISIBLE; a null,
     * collected or non-AppCompat context, or a missing, INVISIBLE or GONE view, all give false.
     */
    private fun isCompatibleActionBarVisible(): Boolean {
        val context: Context? = context
        if (context != null && context is AppCompatActivity) {
            val findViewById: View? = context?.findViewById(R.id.compatible_toolbar)
            if ((findViewById != null) && findViewById.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    private fun setContext(context: Context?) {
        if (context != null) {
            contextRef = WeakReference(context)
        } else {
            contextRef = null
        }
    }

    // Polls until the compatible toolbar is no longer visible, then runs the pending callback
    private fun waitForForthcomingAction() {
        job = CoroutineScope(bgDispatcher).launch {
            // If the activity is collected mid-wait, the check turns false, so the loop ends and
            // the callback still runs.
            while (isCompatibleActionBarVisible()) {
                yield()
            }
            // This is a child of job, so interrupt also cancels it if it has not started yet.
            launch(uiDispatcher) {
                callback?.run()
                callback = null
            }
        }
    }

    override fun interrupt() {
        super.interrupt()
        job?.cancel(CancellationException("$TAG interrupted"))
        job = null
    }

    override fun takeControl(
        nextActionWillTakeWhile: Int?,
        context: Context?,
        sender: Any?,
        callback: Runnable,
        args: ObjectsArray
    ) {
        super.takeControl(nextActionWillTakeWhile, context, sender, callback, args)

        setContext(context)
        this.callback = callback

        if (isCompatibleActionBarVisible()) {
            waitForForthcomingAction()
        } else {
            // Cleared before running, so the field never holds a callback that has already been
            // invoked.
            this.callback = null
            callback.run()
        }
    }
}
