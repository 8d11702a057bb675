package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice
import java.math.BigDecimal

/**
 * Reads a ChoiceMMed pulse oximeter. Its packets on channel 4 have the layout of the pairing
 * check (`55 AA len cmd data... checksum`, the checksum being the lowest byte of the sum of the
 * bytes from len on); a reading carries SpO2 in % and the pulse rate in beats per minute as its
 * first two data bytes.
 */
internal class ChoiceMmedSPO2ReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxChoiceMMedReadingController<OxygenSaturationMeasurement>(device, peripheral) {

    override fun isValidBytes(bytes: ByteArray): Boolean =
        super.isValidBytes(bytes) && isChoiceMMedPacket(bytes) && bytes.size >= 7

    override fun parseRecord(bytes: ByteArray): OxygenSaturationMeasurement =
        OxygenSaturationMeasurement(
            BigDecimal(bytes[4].toInt() and 0xFF),
            BigDecimal(bytes[5].toInt() and 0xFF),
            bytes
        )

    /**
     * The oximeter sends zero (and 0xFF) while it has no reading yet.
     */
    override fun isValidRecord(record: OxygenSaturationMeasurement): Boolean =
        record.spo2.toInt() in 1..100 && record.pulse.toInt() in 1..254
}

/**
 * True when the bytes are a whole ChoiceMMed packet with a correct checksum.
 */
internal fun isChoiceMMedPacket(bytes: ByteArray): Boolean {
    if (bytes.size < 4 || bytes[0] != 0x55.toByte() || bytes[1] != 0xAA.toByte()) {
        return false
    }
    val length = bytes[2].toInt() and 0xFF
    if (bytes.size < length + 3) {
        return false
    }
    val sum = (2 until length + 2).sumOf { bytes[it].toInt() and 0xFF }
    return (sum and 0xFF) == (bytes[length + 2].toInt() and 0xFF)
}
