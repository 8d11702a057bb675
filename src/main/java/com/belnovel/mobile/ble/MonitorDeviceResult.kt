package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice

/**
 * Whether the device is now monitored in the background.
 */
data class MonitorDeviceResult internal constructor(
    val device: BluetoothDevice,
    val enabled: Boolean
) : BluetoothResult()
