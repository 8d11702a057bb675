package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

/**
 * Pair request for one device; some devices need the advertisement they sent while scanning.
 */
internal data class PairRequest(
    override val peripheral: BluetoothPeripheral,
    val device: BluetoothDevice,
    val scanRecord: CompatScanRecord? = null
) : BluetoothRequest<PairResult>(), BluetoothPeripheralRequest
