package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import com.belnovel.mobile.record.Record

/**
 * The paired device with the records read while pairing, newest first.
 */
data class PairResult internal constructor(
    val device: BluetoothDevice,
    override val peripheral: BluetoothPeripheral,
    val gatheredRecords: List<Record>?
) : BluetoothResult(), BluetoothPeripheralResult
