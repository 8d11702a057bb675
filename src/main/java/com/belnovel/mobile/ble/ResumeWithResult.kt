/*
 * Resumes a suspended coroutine successfully with the given result, which may be null, returning
 * it to the caller.
 */
package com.belnovel.mobile.ble

import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

internal class ResumeWithResult(
        private val continuation: CancellableContinuation<BluetoothResult?>
): (BluetoothResult?) -> Unit {
    override fun invoke(result: BluetoothResult?) {
        continuation.resumeWith(Result.success(result))
    }
}
