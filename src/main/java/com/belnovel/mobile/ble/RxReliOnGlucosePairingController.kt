package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Pairs a ReliOn meter the SIG way (bonded by the OS, clock set).
 */
internal class RxReliOnGlucosePairingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGPairingController<Measurement>(device, peripheral)
