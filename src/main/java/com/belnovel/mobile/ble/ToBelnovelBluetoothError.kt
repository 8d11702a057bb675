package com.belnovel.mobile.ble

import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeoutException

internal object ToBelnovelBluetoothError: (Throwable) -> SingleSource<*> {
    /**
     * Every failure leaves as a BelnovelBluetoothException. Timeouts map to ConnectionTimeout, and
     * everything else to CommunicationFailure, keeping the original as the cause.
     */
    override fun invoke(it: Throwable): SingleSource<*> {
        return when(it) {
            // Errors that are already BelnovelBluetoothExceptions are passed on unchanged.
            is BelnovelBluetoothException -> Single.error<Any>(it)

            is TimeoutException -> {
                Single.error<Any>(BelnovelBluetoothException(BluetoothError.ConnectionTimeout, cause = it))
            }

            else -> Single.error<Any>(BelnovelBluetoothException(BluetoothError.CommunicationFailure, cause = it))
        }
    }
}
