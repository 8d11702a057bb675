package com.dornerel.mcommerce.android.host

import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the suspending call off the main thread while the main looper delivers the network answers. */
@OptIn(DelicateCoroutinesApi::class)
fun <T> onMainLooper(call: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { call() }
    val deadline = System.currentTimeMillis() + 30_000
    while (!result.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    assertTrue("no answer", result.isCompleted)
    return runBlocking { result.await() }
}
