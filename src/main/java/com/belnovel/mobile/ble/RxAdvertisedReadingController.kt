/*
 * Turns advertisement scans into one reading: it scans for the device, keeps results that pass
 * isValid, parses the first with the subclass's parseScan, wraps it in a single-reading result and
 * then completes. Subclasses must supply parseScan and may narrow isValid.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Observable

internal abstract class RxAdvertisedReadingController<R : Measurement>(
    private val peripheralScanner: RxBlePeripheralScanner,
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleReadingController<R>(device, peripheral) {

    abstract fun parseScan(scanResult: PeripheralScanResult): R

    open fun isValid(result: PeripheralScanResult): Boolean = true

    override fun prepareRxDevice(device: RxBleDevice): Observable<BluetoothControllerResult<R>> {
        return peripheralScanner.scanForDevice(device, bluetoothPeripheral)
            .filter { scanResult -> isValid(scanResult) }
            .map(this::parseScan)
            .take(1)
            .map { reading -> BluetoothControllerResult(bluetoothDevice, bluetoothPeripheral, listOf(reading), metadata = BluetoothControllerMetadata(bluetoothDevice.macAddress.replace(":",""). lowercase(), emptyMap())) }
    }

    class ScaleConfig(
        var manufacturerId: Int,
        var xorValue: Int,
        var kilogramsCase: Int,
        var poundsCase: Int,
        var stonesCase: Int,
        var settledBitValue: Int
    )
}
