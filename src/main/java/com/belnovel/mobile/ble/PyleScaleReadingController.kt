package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Reads a Pyle scale through the SIG weight scale profile.
 */
internal class PyleScaleReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGWeightScaleController(device, peripheral)
