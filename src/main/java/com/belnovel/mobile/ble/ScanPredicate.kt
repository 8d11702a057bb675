package com.belnovel.mobile.ble

/**
 * Scan predicate of the peripherals that are scanned with one: an advertisement passes only when
 * it carries data (a record of zero bytes only is the padding such a device sends while it is
 * not ready to connect).
 */
internal class ScanPredicate : BluetoothScanPredicate {
    override fun test(scanResult: BluetoothScanResult): Boolean =
        scanResult.advertisementData.bytes.any { it != 0.toByte() }
}
