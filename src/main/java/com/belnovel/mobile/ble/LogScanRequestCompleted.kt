/*
 * Logs, at debug level, the peripheral ID of a scan request once it completes.
 */
package com.belnovel.mobile.ble

import com.belnovel.common.BelnovelLog
import io.reactivex.functions.Action

internal class LogScanRequestCompleted(private val request: BluetoothRequest<*>): Action {
    override fun run() {
        // The cast throws ClassCastException for any request that is not a ScanRequest.
        BelnovelLog.d("ScanRequest completed for request.peripheral: ${(request as ScanRequest).peripheral.peripheralID}")
    }

}
