package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Pairs a TRUE METRIX meter the SIG way (bonded by the OS, clock set).
 */
internal class TrueMetrixPairingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGPairingController<Measurement>(device, peripheral)
