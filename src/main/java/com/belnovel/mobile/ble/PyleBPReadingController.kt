package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Reads a Pyle blood pressure monitor through the SIG blood pressure profile.
 */
internal class PyleBPReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGBloodPressureController(device, peripheral)
