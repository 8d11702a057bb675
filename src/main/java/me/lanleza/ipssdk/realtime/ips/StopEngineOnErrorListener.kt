/*
 * Turns an IPSCompletionListener callback into a result for a suspended coroutine. onCompleted
 * reports the sensor error as a session error, then resumes with Success. onError resumes with
 * Failure, which wraps the error message in an IllegalStateException.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.realtime.utils.toIpsError

internal class StopEngineOnErrorListener(
    private val ref: Ref.BooleanRef,
    private val continuation: Continuation<Outcome<Unit, Exception>>,
    private val sensorError: SensorManagerError
) : IPSCompletionListener {
    // ref guards against resuming the continuation more than once
    override fun onCompleted() {
        if (ref.element) {
            return
        }
        ref.element = true
        // onSessionError runs before resume, so the error is already reported when the waiting
        // coroutine continues.
        CoreLogic.onSessionError(sensorError.toIpsError())
        continuation.resume(Outcome.Success(Unit))
    }

    override fun onError(error: IPSError) {
        if (ref.element) {
            return
        }
        ref.element = true
        // This path does not report sensorError as a session error.
        continuation.resume(Outcome.Failure(IllegalStateException(error.message)))
    }
}
