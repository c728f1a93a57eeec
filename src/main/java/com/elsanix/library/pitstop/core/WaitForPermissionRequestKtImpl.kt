/*
 * Holds an action weakly and runs it on the UI dispatcher once the preference no longer says
 * permissions must be asked. takeControl must store the action before the 500 ms background poll
 * started by waitPermissionRequest ends, or executeMethod finds nothing to run. interrupt cancels
 * the poll.
 */
package com.elsanix.library.pitstop.core

import android.content.Context
import com.elsanix.library.common.Prefs
import com.elsanix.library.pitstop.BasePitStop
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForPermissionRequestKtImpl: BasePitStop(), WaitForPermissionRequestImpl
{
    companion object
    {
        private val TAG = WaitForPermissionRequestKtImpl::class.java.simpleName
    }
    
    private var callbackRef: WeakReference<Runnable>? = null
    private var job: Job? = null
    
    // Because the reference is weak, a Runnable held nowhere else can be collected. get() then
    // returns null, and no action runs.
    private var callback: Runnable?
        get() = callbackRef?.get()

        set(value)
        {
            callbackRef = if (value != null) WeakReference(value) else null
        }

    internal fun executeMethod()
    {
        // After an interrupt the action is skipped and stays stored.
        if (isInterrupted)
        {
            return
        }
        
        callback?.run()
        callback = null
    }
    
    override fun interrupt()
    {
        super.interrupt()
        
        job?.cancel(CancellationException("$TAG interrupted"))
        job = null
    }

    override fun takeControl(pointer: Int?, currentActivity: Context?, who: Any?, what: Runnable, args: ObjectsArray)
    {
        super.takeControl(pointer, currentActivity, who, what, args)
        callback = what
    }
    
    override fun waitPermissionRequest()
    {
        job = CoroutineScope(bgDispatcher).launch{

            // Poll every 500 ms while permissions still have to be asked
            while (isInterrupted != true)
            {
                // The preference is checked before any delay, so an already-cleared flag ends the
                // loop immediately.
                if (!Prefs.i().p().requiresAskPermissions().get())
                {
                    break
                }
                
                delay(500L)
            }

            // Reached both when the flag clears and when the loop exits on interrupt.
            // executeMethod's isInterrupted check blocks the action in the second case.
            launch(uiDispatcher) { executeMethod() }
        }
    }
}
