package me.lanleza.ipssdk.common.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The SDK's background thread for the Java classes: work that must leave the caller's thread
 * (a broadcast receiver's database lookup) and delayed retries run on it, one after another.
 */
object SdkExecutors {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmStatic
    fun runInBackground(runnable: Runnable) {
        executor.execute(runnable)
    }

    @JvmStatic
    fun schedule(runnable: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        executor.schedule(runnable, delay, unit)
}
