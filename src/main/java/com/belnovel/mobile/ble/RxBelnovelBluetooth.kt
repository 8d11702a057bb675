/*
 * Bridges callback-based and Rx-based Bluetooth work to coroutines, and routes stray Rx errors to
 * logging. Each suspend helper starts its work and resumes the caller from the result or error
 * callback. Each also registers a cancellation hook that stops that work. errorHandler sorts
 * incoming errors by type into log levels.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.belnovel.common.BelnovelLog

import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Logs errors that reach the global Rx error handler instead of crashing.
internal val errorHandler: Consumer<in Throwable> = Consumer { error ->
    when {
        // Checked first, so any wrapper whose cause is a disconnection is logged only at debug
        // level, even when it is an UndeliverableException.
        error.cause is BleDisconnectedException -> BelnovelLog.d("An unexpected device disconnection occurred: ${(error.cause as? BleDisconnectedException)?.message}")
        error is UndeliverableException -> {
            BelnovelLog.d("An error was not deliverable: ${error.message}")
            BelnovelLog.e(error)
        }
        error is CompositeException -> {
            // Each inner error of a composite is logged on its own, so none is hidden behind the
            // wrapper.
            error.exceptions.forEach {
                BelnovelLog.e(it, "Uncaught error.")
            }
        }
        else -> BelnovelLog.w(error, "Uncaught error.")
    }
}


/**
 * Suspends until the stream from createRxBond emits, then resumes with Unit, or resumes with its
 * error; maxRetryCount is passed through unchanged.
 */
internal suspend fun BluetoothDevice.pairWithOS(
    context: Context,
    maxRetryCount: Long = 1L
): Unit = suspendCancellableCoroutine {
    val bondObservable = createRxBond(this, context, maxRetryCount)

    val disposable = bondObservable.subscribe(
        {
            it.resume(Unit)
        },
        { error ->
            it.resumeWithException(error)
        }
    )

    // Cancelling the coroutine disposes the bond subscription, so its callbacks no longer run.
    it.invokeOnCancellation {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}

// Runs the driver's operation and suspends until its listener reports a result.
internal suspend fun <R : Any> BluetoothOperationDriver<R>.suspend(): R = suspendCancellableCoroutine {
    val listener = object : BluetoothOperationListener<R> {
        override fun onFail(bluetoothController: BluetoothOperationDriver<R>, bluetoothErrorCode: Throwable) {
            it.resumeWithException(bluetoothErrorCode)
        }

        override fun onSuccess(bluetoothController: BluetoothOperationDriver<R>, records: R) {
            it.resume(records)
        }
    }

    // Registered before the operation starts, so a cancellation at any point reaches
    // cancelOperation.
    it.invokeOnCancellation {
        cancelOperation()
    }

    try {
        performOperation(listener)
    } catch (t: Throwable) {
        // A synchronous throw from performOperation is wrapped as a CommunicationFailure rather
        // than escaping the coroutine.
        it.resumeWithException(BelnovelBluetoothException(BluetoothError.CommunicationFailure, cause = t))
    }
}
