/*
 * Converts a library scan result into a BluetoothScanResult that holds the peripheral, the Android
 * device and a record parsed from the raw scan bytes.
 */
package com.belnovel.mobile.ble

internal object ScanResultToBluetoothResult: (PeripheralScanResult) -> BluetoothResult {
    override fun invoke(scanResult: PeripheralScanResult): BluetoothResult {
        return BluetoothScanResult(scanResult.peripheral, scanResult.device.bluetoothDevice,
                CompatScanRecord.parseFromBytes(scanResult.scanRecord.bytes))
    }
}
