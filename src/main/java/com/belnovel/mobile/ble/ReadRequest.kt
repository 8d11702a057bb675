/*
 * Request that pairs an Android device and its peripheral with an optional scan record and expects
 * a ReadResult.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

internal data class ReadRequest(
    val device: BluetoothDevice,
    override val peripheral: BluetoothPeripheral,
    val scanRecord: CompatScanRecord? = null
) : BluetoothRequest<ReadResult>(), BluetoothPeripheralRequest
