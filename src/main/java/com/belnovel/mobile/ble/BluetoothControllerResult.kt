/*
 * Bundles the BLE device, its peripheral, the parsed measurements and the device metadata.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

data class BluetoothControllerResult<M : Measurement>(
    val bluetoothDevice: RxBleDevice,
    val bluetoothPeripheral: BluetoothPeripheral,
    val measurements: List<M>,
    val metadata: BluetoothControllerMetadata
)
