package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Unit
import com.polidea.rxandroidble2.RxBleDevice
import java.math.BigDecimal

/**
 * Reads a scale that sends its weight in its advertisements (manufacturer data under
 * [ScaleConfig.manufacturerId], each byte XORed with [ScaleConfig.xorValue]): a status byte whose
 * low nibble is the unit case and which has [ScaleConfig.settledBitValue] set once the weight is
 * steady, then the weight in tenths of the unit, big-endian. Only a steady weight is taken.
 */
internal class RxScaleAdvertisedController(
    peripheralScanner: RxBlePeripheralScanner,
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    private val config: ScaleConfig
) : RxAdvertisedReadingController<BodyWeightMeasurement>(peripheralScanner, device, peripheral) {

    private fun payload(result: PeripheralScanResult): ByteArray? =
        result.scanRecord.getManufacturerSpecificData(config.manufacturerId)
            ?.takeIf { it.size >= 3 }
            ?.map { (it.toInt() xor config.xorValue).toByte() }
            ?.toByteArray()

    override fun isValid(result: PeripheralScanResult): Boolean {
        val data = payload(result) ?: return false
        val status = data[0].toInt() and 0xFF
        val unitCase = status and 0x0F
        return status and config.settledBitValue != 0 &&
            unitCase in setOf(config.kilogramsCase, config.poundsCase, config.stonesCase)
    }

    override fun parseScan(scanResult: PeripheralScanResult): BodyWeightMeasurement {
        val data = payload(scanResult)!!
        val unitCase = data[0].toInt() and 0x0F
        val tenths = ((data[1].toInt() and 0xFF) shl 8) or (data[2].toInt() and 0xFF)
        val value = BigDecimal.valueOf(tenths.toLong(), 1)
        return when (unitCase) {
            config.kilogramsCase -> BodyWeightMeasurement(value, Unit.Weight.Kilograms, rawData = data)
            // A stone is 14 pounds.
            config.stonesCase -> BodyWeightMeasurement(value.multiply(STONE_IN_POUNDS), Unit.Weight.Pounds, rawData = data)
            else -> BodyWeightMeasurement(value, Unit.Weight.Pounds, rawData = data)
        }
    }

    private companion object {
        val STONE_IN_POUNDS: BigDecimal = BigDecimal.valueOf(14)
    }
}
