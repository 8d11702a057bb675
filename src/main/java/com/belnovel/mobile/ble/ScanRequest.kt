/*
 * Describes a scan for one peripheral that yields BluetoothScanResult values, optionally narrowed
 * by an Android ScanFilter and a further predicate.
 */
package com.belnovel.mobile.ble

import android.bluetooth.le.ScanFilter

internal data class ScanRequest @JvmOverloads constructor(
    override val peripheral: BluetoothPeripheral,
    val scanFilter: ScanFilter? = null,
    val scanPredicate: BluetoothScanPredicate? = null
) : BluetoothRequest<BluetoothScanResult>(), BluetoothPeripheralRequest
