/*
 * Resumes a suspended coroutine with the given error, so the awaiting caller receives it as a
 * thrown exception.
 */
package com.belnovel.mobile.ble

import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

internal class ResumeWithFailure(
        private val continuation: CancellableContinuation<BluetoothResult?>
): (Throwable?) -> Unit {
    override fun invoke(fault: Throwable?) {
        continuation.resumeWith(Result.failure(fault!!))
    }
}
