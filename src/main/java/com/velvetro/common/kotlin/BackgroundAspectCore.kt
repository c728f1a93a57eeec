/*
 * Runs blocking work on a shared thread pool and hands the result or exception to an optional
 * continuation. When callInBackground is called from the main thread, it launches a coroutine on
 * bgDispatcher, waits out any delay, runs the Callable and posts a ContinuationResult to
 * uiDispatcher. When it is called from any other thread, everything runs synchronously on the
 * caller, including the continuation.
 */
package com.velvetro.common.kotlin

import android.os.Looper
import bolts.Task
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

const val KEEP_ALIVE_TIME = 60 * 1L

private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
/**
 * With 4 processors the pool keeps 5 core threads and allows up to 9.
 */
val CORE_POOL_SIZE = CPU_COUNT + 1
val MAX_POOL_SIZE = CPU_COUNT * 2 + 1
val threadsCounter = AtomicInteger()

// Worker threads are numbered through threadsCounter
val INTERNAL_BACKGROUND_EXECUTOR = ThreadPoolExecutor(
	CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
	ThreadFactory { runnable -> Thread(runnable, "background-" + threadsCounter.incrementAndGet()) })

val bgDispatcher: ExecutorCoroutineDispatcher = INTERNAL_BACKGROUND_EXECUTOR
	.asCoroutineDispatcher()
/**
 * Task.UI_THREAD_EXECUTOR from Bolts posts to the main thread.
 */
val uiDispatcher: CoroutineDispatcher = Task.UI_THREAD_EXECUTOR
	.asCoroutineDispatcher()

fun <T> callInBackground(bgBlock: Callable<T>): Job = callInBackground(bgBlock, null, 0L)
fun <T> callInBackground(bgBlock: Callable<T>, delay: Long): Job = callInBackground(bgBlock, null, delay)

fun <T> callInBackground(bgBlock: Callable<T>, uiBlock: Continuation<ContinuationResult<T>>?) =
	callInBackground(bgBlock, uiBlock, 0)

fun <T> callInBackground(
	bgBlock: Callable<T>,
	uiBlock: Continuation<ContinuationResult<T>>?,
	delay: Long
): Job {
	if (Looper.getMainLooper() == Looper.myLooper()) {
		return CoroutineScope(bgDispatcher).launch {
			if (delay > 0) {
				kotlinx.coroutines.delay(delay)
			}

			var result: T? = null
			var error: Exception? = null

			try {
				result = bgBlock.call()
			} catch (e: Exception) {
				error = e
			}

			uiBlock?.run {
				// This launch belongs to the outer coroutine's scope, so the returned Job
				// completes only after the continuation has run.
				launch(uiDispatcher) {
					then(ContinuationResult(result, error))
				}
			}
		}
	} else {
		if (delay > 0) {
			Thread.sleep(delay)
		}
		var result: T? = null
		var error: Exception? = null

		try {
			result = bgBlock.call()
		} catch (e: Exception) {
			error = e
		}

		uiBlock?.run {
			then(ContinuationResult(result, error))
		}
		// All work has finished by this point, so the returned Job is already complete.
		return CompletableDeferred(Unit)
	}
}
