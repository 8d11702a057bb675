package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Unit
import com.polidea.rxandroidble2.RxBleDevice
import java.math.BigDecimal

/**
 * Reads a ChoiceMMed scale. Its packets on channel 4 have the layout of the pairing check
 * (see [isChoiceMMedPacket]); a reading carries the weight in tenths of a kilogram as the
 * big-endian first two data bytes.
 */
internal class ChoiceMMedScaleReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxChoiceMMedReadingController<BodyWeightMeasurement>(device, peripheral) {

    override fun isValidBytes(bytes: ByteArray): Boolean =
        super.isValidBytes(bytes) && isChoiceMMedPacket(bytes) && bytes.size >= 7

    override fun parseRecord(bytes: ByteArray): BodyWeightMeasurement {
        val tenths = ((bytes[4].toInt() and 0xFF) shl 8) or (bytes[5].toInt() and 0xFF)
        return BodyWeightMeasurement(BigDecimal.valueOf(tenths.toLong(), 1), Unit.Weight.Kilograms, rawData = bytes)
    }

    override fun isValidRecord(record: BodyWeightMeasurement): Boolean = record.weight.signum() > 0
}
