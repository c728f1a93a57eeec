/*
 * Appends lines to the temp file notifications_logs.txt obtained from FileManager, adding a
 * newline to each one. A call made on the main thread is moved to a coroutine on bgDispatcher,
 * while a call from any other thread writes synchronously before it returns.
 */
package com.elsanix.library.common

import android.os.Looper
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.utils.common.managers.FileManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object NotificationsLogger {

    val logsFile: File = FileManager.getInstance().getTempFile("notifications_logs.txt")

    fun log(line: String) {
        val task = object : Runnable {
            override fun run() {
                logsFile.appendText(line + "\n")
            }
        }

        val run = {
            CoroutineScope(bgDispatcher).launch {
                task.run()
            }
        }

        // never touch the file on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run()
        } else {
            task.run()
        }
    }

}
