/*
 * Holds one scan hit: the peripheral, its Android BluetoothDevice and its advertisement record.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

data class BluetoothScanResult(
    override val peripheral: BluetoothPeripheral,
    val device: BluetoothDevice,
    val advertisementData: CompatScanRecord
) : BluetoothResult(), BluetoothPeripheralResult
