package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Reads a ReliOn meter through the SIG glucose profile.
 */
internal class RxReliOnGlucoseReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGBloodGlucoseController(device, peripheral)
