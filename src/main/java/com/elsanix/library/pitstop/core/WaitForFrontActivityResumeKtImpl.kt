/*
 * Runs a supplied action once the front activity is alive and its simple class name contains
 * "MainActivity". If that already holds, takeControl runs the action at once. Otherwise
 * takeControl stores the action in callback, and waitActivityRestore polls on the background
 * dispatcher every 500 ms before passing the action to the UI dispatcher. interrupt cancels the
 * poll, and the isInterrupted checks stop the loop or skip the action.
 */
package com.elsanix.library.pitstop.core

import android.app.Activity
import android.content.Context
import com.elsanix.library.pitstop.BasePitStop
import com.velvetro.aspects.classes.ActivityStateType
import com.velvetro.aspects.classes.ObjectsArray
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.helpers.string.StringAnalyzer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WaitForFrontActivityResumeKtImpl: BasePitStop()
{
    companion object
    {
        private val TAG:String = WaitForFrontActivityResumeKtImpl::class.java.simpleName

        val frontActivity: Activity?
            get() = WaitForFrontActivityResumeCommonImpl.getFrontActivity()

        private val frontActivityState: ActivityStateType
            get() = WaitForFrontActivityResumeCommonImpl.getFrontActivityState()
    }
    
    internal var callback: Runnable? = null
    private var job: Job? = null
    
    /**
     * Matches on a substring of the simple class name, so a name that only contains "MainActivity"
     * also counts. With no front activity the result is false.
     */
    internal fun isMainActivityRestored(): Boolean
    {
        frontActivity?.let { activity ->
            return StringAnalyzer.contains(activity.javaClass.simpleName, "MainActivity")
        }
        return false
    }
    
    override fun interrupt()
    {
        super.interrupt()
        
        // Cancelling the parent job also cancels the UI child launched from it, so a pending
        // callback is dropped.
        job?.cancel(CancellationException("$TAG interrupted"))
        job = null
    }
    
    override fun takeControl(
        pointer: Int?, currentActivity: Context?, who: Any?, what: Runnable?,
        args: ObjectsArray
    )
    {
        super.takeControl(pointer, currentActivity, who, what, args)
        
        if (WaitForFrontActivityResumeCommonImpl.getFrontActivityState() === ActivityStateType.ALIVE && isMainActivityRestored())
        {
            // Runs synchronously on the caller's thread, without switching dispatcher.
            what?.run()
        }
        else
        {
            callback = what
            waitActivityRestore()
        }
    }
    
    fun waitActivityRestore()
    {
        job = CoroutineScope(bgDispatcher).launch {
            var restored = isMainActivityRestored()
            var state = WaitForFrontActivityResumeCommonImpl.getFrontActivityState()

            // Poll every 500 ms until the main activity is in front and alive
            while (!restored || state !== ActivityStateType.ALIVE)
            {
                if (isInterrupted)
                {
                    // After this break the check below fails, so the action is not run and stays
                    // stored in callback.
                    break
                }
                
                delay(500)

                restored = isMainActivityRestored()
                state = WaitForFrontActivityResumeCommonImpl.getFrontActivityState()
            }
            
            if (restored && state === ActivityStateType.ALIVE)
            {
                // This launch is a child of the polling job, so interrupt's cancel reaches it too.
                // The isInterrupted check covers an interrupt that lands after it is scheduled.
                launch(uiDispatcher) {
                    if (!isInterrupted)
                    {
                        Logger.d(TAG, "Main activity restored ${frontActivity}")
                        callback?.run()
                    }
                    
                    // Cleared whether or not the action ran, so this path fires it at most once.
                    callback = null
                }
            }
        }
    }
}
