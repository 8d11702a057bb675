/*
 * Holds the records gathered from one device and its peripheral; only code in this module can
 * construct it.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

import com.belnovel.mobile.record.Record

data class ReadResult internal constructor(
    val device: BluetoothDevice,
    override val peripheral: BluetoothPeripheral,
    val gatheredRecords: List<Record>
) : BluetoothResult(), BluetoothPeripheralResult
