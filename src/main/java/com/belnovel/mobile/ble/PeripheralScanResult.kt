package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanRecord

/**
 * A device found by a scan, with the peripheral it was found for and the advertisement it sent.
 */
data class PeripheralScanResult(
    val peripheral: BluetoothPeripheral,
    val device: RxBleDevice,
    val scanRecord: ScanRecord,
    val callbackType: ScanCallbackType,
    val timestampNanos: Long
)
