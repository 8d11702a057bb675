/*
 * Lets an OkHttp call be awaited from a coroutine, which resumes with the response or the failure.
 */
package me.lanleza.internal.infra.rest

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = CallContinuationCallback(this, continuation)
        enqueue(callback)
        // If the coroutine is cancelled, the callback cancels the underlying call.
        continuation.invokeOnCancellation(callback)
    }
}
