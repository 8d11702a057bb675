package com.belnovel.mobile.ble

import android.os.ParcelUuid
import com.belnovel.mobile.Peripheral
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult

/**
 * Matches scan results to the peripherals being scanned for. A peripheral is found by the
 * standard Bluetooth service of its type where the type has one (a blood pressure monitor
 * advertises "1810"), else by its model as the advertised device name.
 */
internal object PeripheralScanHelper {

    /**
     * One filter per peripheral.
     */
    fun createFilters(peripherals: Collection<BluetoothPeripheral>): Collection<ScanFilter> =
        peripherals.map { it.toScanFilterBuilder().build() }

    /**
     * The first of the peripherals whose filter the scan result passes, with the result; null
     * when none does.
     */
    fun mapToPeripheralResult(scanResult: ScanResult, peripherals: Collection<BluetoothPeripheral>): PeripheralScanResult? =
        peripherals.firstOrNull { it.matches(scanResult) }?.let { peripheral ->
            PeripheralScanResult(
                peripheral,
                scanResult.bleDevice,
                scanResult.scanRecord,
                scanResult.callbackType,
                scanResult.timestampNanos
            )
        }

    fun BluetoothPeripheral.toScanFilterBuilder(): ScanFilter.Builder {
        val service = serviceUuid()
        return if (service != null) {
            ScanFilter.Builder().setServiceUuid(service)
        } else {
            ScanFilter.Builder().setDeviceName(model)
        }
    }

    /**
     * The same filter for the platform's scanner (background scans with a PendingIntent).
     */
    fun ScanFilter.toNative(): android.bluetooth.le.ScanFilter {
        val builder = android.bluetooth.le.ScanFilter.Builder()
            .setDeviceName(deviceName)
            .setDeviceAddress(deviceAddress)
        serviceUuid?.let { builder.setServiceUuid(it, serviceUuidMask) }
        serviceDataUuid?.let { builder.setServiceData(it, serviceData, serviceDataMask) }
        if (manufacturerId >= 0 && manufacturerData != null) {
            builder.setManufacturerData(manufacturerId, manufacturerData, manufacturerDataMask)
        }
        return builder.build()
    }

    private fun BluetoothPeripheral.matches(scanResult: ScanResult): Boolean {
        val service = serviceUuid()
        if (service != null && scanResult.scanRecord.serviceUuids?.contains(service) == true) {
            return true
        }
        val name = scanResult.scanRecord.deviceName ?: scanResult.bleDevice.name
        return name != null && name == model
    }

    private fun BluetoothPeripheral.serviceUuid(): ParcelUuid? = when (type) {
        Peripheral.PeripheralType.Thermometer -> BLEStandard.HealthThermometer.UUID
        Peripheral.PeripheralType.BloodPressure -> BLEStandard.BloodPressureService.UUID
        Peripheral.PeripheralType.HeartRate -> BLEStandard.HeartRateService.UUID
        Peripheral.PeripheralType.GlucoseMeter -> BLEStandard.Glucose.UUID
        Peripheral.PeripheralType.WeightScale -> BLEStandard.WeightService.UUID
        Peripheral.PeripheralType.PulseOximeter -> "1822"
        else -> null
    }?.let { CompatBluetoothUuid.getParcelUUIDfrom16BitCode(it) }
}
