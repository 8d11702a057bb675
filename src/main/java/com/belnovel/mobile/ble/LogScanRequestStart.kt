/*
 * Logs the peripheral ID of a scan request when its subscription starts.
 */
package com.belnovel.mobile.ble

import com.belnovel.common.BelnovelLog
import io.reactivex.disposables.Disposable

internal class LogScanRequestStart(private val request: BluetoothRequest<*>): (Disposable) -> Unit {
    override fun invoke(d: Disposable) {
        // The cast throws ClassCastException for any request that is not a ScanRequest.
        BelnovelLog.d("ScanRequest for peripheral: ${(request as ScanRequest).peripheral.peripheralID}")
    }
}
