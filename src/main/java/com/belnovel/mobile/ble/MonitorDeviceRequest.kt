package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

/**
 * Turns background monitoring of a known device on or off.
 */
data class MonitorDeviceRequest(
    val device: BluetoothDevice,
    val enable: Boolean
) : BluetoothRequest<MonitorDeviceResult>()
