/*
 * Waits on a background coroutine until a ContentView taken from the pit stop's argument array
 * reports itself available, then calls its onAvailable on the UI dispatcher. takeControl picks the
 * view and starts a loop that polls every 200 ms, and interrupt cancels that loop. A session end
 * reported to the listener cuts the wait short and triggers onAvailable at once. The callback
 * passed to takeControl is only handed to the base class.
 */
package com.elsanix.library.pitstop.core

import android.content.Context
import com.elsanix.library.interfaces.ContentView
import com.elsanix.library.pitstop.BasePitStop
import com.elsanix.library.receivers.SessionEventsReceiver
import com.velvetro.app.VelvetroApplication
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import com.velvetro.utils.common.helpers.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForFragmentContentViewKtImpl : BasePitStop() {

    private val sessionEventsReceiver = SessionEventsReceiver()
    /**
     * The listener's flag is read from the background coroutine, so it is kept in an
     * AtomicBoolean.
     */
    private val sessionListener = InternalOnActionListener()

    private var contentViewRef: WeakReference<ContentView>? = null
    private var job: Job? = null

    /**
     * This is backed by a weak reference so the pit stop does not keep the view alive, and
     * assigning null drops the reference.
     */
    private var contentView: ContentView?
        get() = contentViewRef?.get()
        set(value) {
            contentViewRef = value?.let { WeakReference(it) }
        }


    override fun interrupt() {
        super.interrupt()
        // onAvailable is launched as a child of this job, so cancelling the job also cancels an
        // onAvailable call that has not run yet.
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
        // Only the first ContentView in the array is used. A missing or empty array leaves the
        // field null, and no job starts.
        array?.items?.let { items ->
            for (item in items) {
                if (item is ContentView) {
                    contentView = item
                    break
                }
            }
        }
        if (contentView == null) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "ContentView is null")
            return
        }
        val weakContentView = WeakReference(contentView)
        // The loop gets its own weak reference and the field is cleared, so the instance holds no
        // view after this call.
        contentView = null

        job = CoroutineScope(bgDispatcher).launch {
            while (true) {
                val view = weakContentView.get()
                val interrupted = isInterrupted()
                if (view == null || interrupted) {
                    break
                }

                // This is checked before isAvailable. Nothing here resets the flag, so once a
                // session has ended, later calls on this instance reach onAvailable on their first
                // pass.
                if (sessionListener.isSessionEnded.get()) {
                    launch(uiDispatcher) {
                        view.onAvailable()
                    }
                    break
                }

                val available = view.isAvailable()
                // A null result ends the wait without onAvailable, and false polls again. For
                // example, a view that becomes ready after 1 s is seen after five 200 ms delays.
                if (available == null) {
                    break
                } else if (!available) {
                    delay(200)
                } else {
                    launch(uiDispatcher) {
                        view.onAvailable()
                    }
                    break
                }
            }

        }
    }

    init {
        sessionEventsReceiver.setListener(sessionListener)
    }

    class InternalOnActionListener : SessionEventsReceiver.OnActionistener {
        var isSessionEnded = AtomicBoolean()
        override fun onSessionStart() {}
        override fun onSessionEnd() {
            isSessionEnded.set(true)
        }
    }

    companion object {
        private val TAG = WaitForFragmentContentViewKtImpl::class.java.simpleName
    }

}
