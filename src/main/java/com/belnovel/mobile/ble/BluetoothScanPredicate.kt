/*
 * Filters scan results; the default test accepts every result.
 */
package com.belnovel.mobile.ble

interface BluetoothScanPredicate {

    fun test(scanResult: BluetoothScanResult) : Boolean {
        return true
    }

}
