/*
 * Bridges an asynchronous OkHttp call to a suspended coroutine. As the call's callback it resumes
 * the continuation with the response or the error, and as a cancellation handler it cancels the
 * call.
 */
package me.lanleza.internal.infra.rest

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CallContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>,
) : Callback, (Throwable?) -> Unit {

    private val TAG = "CallContinuationCallbac"

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        // A cancelled coroutine has already ended, so the IOException from the cancelled call is
        // dropped rather than resumed.
        if (call.isCanceled()) return
        continuation.resumeWithException(e)
    }

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (e: Throwable) {
            // Failures while cancelling the request are ignored
        }
    }
}
