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
    assertTrue("no answer", waitFor { result.takeIf { it.isCompleted } } != null)
    return runBlocking { result.await() }
}

/** Runs the main looper until [value] gives something, for at most thirty seconds (a loaded machine is slow). */
fun <T> waitFor(value: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 30_000
    var result = value()
    while (result == null && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        result = value()
    }
    return result
}
