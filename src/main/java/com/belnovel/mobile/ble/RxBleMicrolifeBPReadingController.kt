/*
 * Reads blood-pressure records from a monitor over an RxAndroidBle connection and emits them as
 * BloodPressureMeasurement values. handleConnection sends one framed command carrying the current
 * local time, collects notification packets until two seconds pass with none, joins them, and
 * parses the 7-byte records that follow the stored per-device anchor. After a successful parse,
 * the device's reported history count is saved as the next anchor. Records whose date fields fail
 * to form a date are dropped, and a disconnect command is written alongside the emitted records.
 */
package com.belnovel.mobile.ble

import android.util.Base64
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Biometrics
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.TimeUnit

class RxBleMicrolifeBPReadingController(device: RxBleDevice, peripheral: BluetoothPeripheral) :
        RxBleReadingController<BloodPressureMeasurement>(device, peripheral) {

    companion object {

        val COMMAND_WRITE_UUID: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("FFF2")
        val ACK_CHAR_UUID: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("FFF2")

        const val COMMAND_GET_RECORDS_SYNC_TIME = 0x00.toByte()
        const val COMMAND_CLEAR_RECORDS = 0x03.toByte()
        const val COMMAND_READ_USER = 0x05.toByte()
        const val COMMAND_WRITE_USER = 0x06.toByte()
        private const val COMMAND_DISCONNECT = 0x04.toByte()

        private fun getNewRecordsAndSyncTime(bluetoothDevice: RxBleDevice,
                                             connection: RxBleConnection,
                                             bluetoothPeripheral: BluetoothPeripheral): Single<MicrolifeResponse> {

            val syncTimeCommand: ByteArray
            val dateTime = LocalDateTime.now()
            // The payload is six bytes: year minus 2000, month, day, hour, minute and second. This
            // gives a length field of 8 and a 12-byte frame.
            syncTimeCommand = generateCommand(COMMAND_GET_RECORDS_SYNC_TIME,
                    byteArrayOf((dateTime.year - 2000).toByte(), dateTime.monthValue.toByte(), dateTime.dayOfMonth.toByte(),
                            dateTime.hour.toByte(), dateTime.minute.toByte(), dateTime.second.toByte()))

            return sendCommand(connection, bluetoothPeripheral, syncTimeCommand)
                    .map { flatten(it) }
                    .map {
                         parseMeasurements(it, BLESharedPrefsManager.getAnchorForDevice(bluetoothDevice.macAddress))
                    }
                    .doOnSuccess {
                         // a successful BT reading occurred, note how many measurements are stored on the device to use as the anchor for the next read
                         BLESharedPrefsManager.saveAnchorForDevice(bluetoothDevice.macAddress, it.dataIndex.numHistoryMeasurements.toInt() and 0xFF)
                     }
        }

        private fun sendCommand(connection: RxBleConnection, bluetoothPeripheral: BluetoothPeripheral, command: ByteArray): Single<MutableList<ByteArray>> {
            // The command is written only inside flatMapSingle, after notification setup has
            // emitted. Enabling notifications first means the device's replies are not missed.
            val response = connection.setupNotification(bluetoothPeripheral.characteristic)
                    .flatMapSingle {
                        // The timeout also covers the wait for the first packet. When two seconds
                        // pass with no packet, the stream switches to the disconnect write and
                        // completes once that write finishes, so toList then yields every packet
                        // received. The merged command write contributes only completion, never
                        // items.
                        it.timeout(2, TimeUnit.SECONDS, Observable.empty<ByteArray>().mergeWith(sendDisconnect(connection)))
                                .mergeWith(connection.writeCharacteristic(COMMAND_WRITE_UUID, command)
                                .ignoreElement())
                                .toList()
                    }
                    .firstOrError()
            return response
        }

        /**
         * A failed write is mapped to an item and then ignored, so this Completable completes
         * whether or not the write succeeds.
         */
        internal fun sendDisconnect(connection: RxBleConnection) = connection.writeCharacteristic(COMMAND_WRITE_UUID, generateCommand(COMMAND_DISCONNECT, byteArrayOf()))
                .onErrorReturnItem(byteArrayOf(COMMAND_DISCONNECT))
                .ignoreElement()

        fun flatten(inputArray: MutableList<ByteArray>): ByteArray {
            // Packets are concatenated in arrival order. An empty list gives an empty array, which
            // parseMeasurements then rejects.
            val length = inputArray.sumBy { it.size }
            val buffer = ByteBuffer.allocate(length)
            inputArray.forEach {
                buffer.put(it)
            }
            return buffer.array()
        }

        fun generateCommand(command: Byte, data: ByteArray): ByteArray {
            // The frame is 'M', 0xFF, a 2-byte big-endian length, the command, the data and one
            // checksum byte, which totals 6 plus the data size. The length counts the command and
            // checksum bytes plus the data.
            val buffer = ByteBuffer.allocate(6 + data.size)
                    .put('M'.toByte())
                    .put(0xFF.toByte())
                    .putShort((2 + data.size).toShort())
                    .put(command)
                    .put(data)
            // This sums signed bytes while the final checksum slot is still zero, then keeps the
            // low byte. For the empty-data disconnect frame, 77 - 1 + 0 + 2 + 4 = 82, so the
            // checksum is 0x52.
            val checksum = buffer.array().sum()
            return buffer.put(checksum.toByte()).array()
        }

        fun parseMeasurements(bytes: ByteArray, anchor: Int): MicrolifeResponse {
            // Bytes 0..4 are kept as the header and 5..11 feed DataIndex. Bytes 12..32 are not
            // read.
            require(bytes.size > 12) { "Response too short: ${bytes.size} bytes" }
            val headerBytes = bytes.copyOfRange(0, 5)
            val dataIndex = DataIndex(bytes.copyOfRange(5, 12))

            // records start at byte 33, 7 bytes each; those before the anchor were already read
            var position = 33+(anchor.coerceAtLeast(0)*7)
            var records: MutableList<MeasurementData> = mutableListOf()
            // The last byte is reserved for the checksum, so a record must end before it. For 48
            // bytes and anchor 0, records come from 33..39 and 40..46, and byte 47 is the
            // checksum. With anchor 1, only 40..46 is read, and an anchor past the end yields no
            // records.
            while (position + 7 <= bytes.size - 1) {
                records.add(MeasurementData(bytes.copyOfRange(position, position+7)))
                position += 7
            }

            val checksum = bytes[bytes.size - 1]
            return MicrolifeResponse(headerBytes, dataIndex, records, checksum)
        }

        fun setActivityId(biometrics: Biometrics) {
            val cal = LocalDateTime.ofInstant(biometrics.timestamp.toInstant(), ZoneId.systemDefault())
            val d: String = String.format("%d-%d-%d-%d-%d-%s:%s:%s", cal.year, cal.monthValue, cal.dayOfMonth, cal.hour, cal.minute, biometrics.systolic, biometrics.diastolic, biometrics.restingHeartrate)
            // The ID is built from the local year, month, day, hour, minute, systolic, diastolic
            // and resting heart rate, with no seconds. It is Base64-encoded without padding or
            // line wrapping.
            biometrics.activityID = Base64.encodeToString(d.toByteArray(StandardCharsets.UTF_8), Base64.NO_PADDING or Base64.NO_WRAP).replace("=", "")
        }
    }

    /**
     * Equality is overridden because ByteArray compares by identity. Here headers are compared by
     * content.
     */
    data class MicrolifeResponse(val headerBytes: ByteArray, val dataIndex: DataIndex, val measurementData: List<MeasurementData>, val checksum: Byte) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MicrolifeResponse

            if (!headerBytes.contentEquals(other.headerBytes)) return false
            if (dataIndex != other.dataIndex) return false
            if (measurementData != other.measurementData) return false
            return checksum == other.checksum
        }

        override fun hashCode(): Int {
            var result = headerBytes.contentHashCode()
            result = 31 * result + dataIndex.hashCode()
            result = 31 * result + measurementData.hashCode()
            result = 31 * result + checksum
            return result
        }
    }

    /**
     * Indexes are relative to the 7-byte slice, so the count is response byte 7, user is byte 8
     * and state is byte 9.
     */
    class DataIndex(bytes: ByteArray) {
        private val userNumber: Byte = bytes[3]
        private val mamState: Byte = bytes[4]
        val numHistoryMeasurements: Byte = bytes[2]
    }

    /**
     * Fields are decoded once in init from the 7 raw bytes. The init order sets systolic,
     * diastolic and pulse from bytes 0..2, then the date, then the flags.
     */
    data class MeasurementData(val bytes: ByteArray) {
        var valid: Boolean = true
        val systolic: Int
        val diastolic: Int
        val pulse: Int
        var localDateTime: LocalDateTime? = null
        var mam: Boolean
        var arr: Boolean

        init {
            val buffer = ByteBuffer.wrap(bytes)
            systolic = buffer.get().toInt() and 0xFF
            diastolic = buffer.get().toInt() and 0xFF
            pulse = buffer.get().toInt() and 0xFF

            /*
             * byte 3: bits 7-6 low bits of month, bits 4-0 day
             * byte 4: bits 7-6 high bits of month, bits 4-0 hour
             * byte 5: minute
             * byte 6: bit 7 mam, bit 6 arr, bits 4-0 year since 2000
             */
            val month1 = ((bytes[3].toInt() shr 6) and 0b00000011)
            val day = (bytes[3].toInt() and 0b00011111)
            val hour = (bytes[4].toInt() and 0b00011111)
            // Masking after the shift discards the sign extension from toInt. As a worked case,
            // byte3 0b01001111 gives month1 1 and day 15, and byte4 0b10001010 gives month2 8 and
            // hour 10, so the month is 9.
            val month2 = ((bytes[4].toInt() shr 6) and 0b00000011) shl 2
            val month = month1 or month2
            val minute = bytes[5].toInt() and 0xFF
            val year = (bytes[6].toInt() and 0b00011111) + 2000
            // A month of 0 or above 12, a day of 0 or one past the month's end, an hour above 23
            // or a minute above 59 throws here. The record then stays with a null localDateTime
            // and valid set to false.
            try {
                localDateTime = LocalDateTime.of(year, month, day, hour, minute, 0)
            } catch (e: DateTimeException) {
                valid = false
            }

            mam = ((bytes[6].toInt() shr 7) and 1) != 0
            arr = ((bytes[6].toInt() shr 6) and 1) != 0
        }

        /**
         * The raw bytes are compared by content, alongside every decoded field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MeasurementData

            if (!bytes.contentEquals(other.bytes)) return false
            if (systolic != other.systolic) return false
            if (diastolic != other.diastolic) return false
            if (pulse != other.pulse) return false
            if (mam != other.mam) return false
            if (arr != other.arr) return false
            if (localDateTime != other.localDateTime) return false
            return valid == other.valid
        }

        override fun hashCode(): Int {
            var result = bytes.contentHashCode()
            result = 31 * result + systolic
            result = 31 * result + diastolic
            result = 31 * result + pulse
            result = 31 * result + mam.hashCode()
            result = 31 * result + arr.hashCode()
            result = 31 * result + (localDateTime?.hashCode() ?: 0)
            result = 31 * result + valid.hashCode()
            return result
        }
    }

    /**
     * Always throws UnsupportedOperationException. This controller builds its measurements from
     * the whole batch in handleConnection instead.
     */
    override fun parseRecord(bytes: ByteArray): BloodPressureMeasurement {
        throw UnsupportedOperationException()
    }

    override fun handleConnection(connection: RxBleConnection): Observable<BloodPressureMeasurement> {
        // The disconnect write is merged, so it runs while the records are emitted, and the
        // Observable completes after both the records and the write finish.
        return getNewRecordsAndSyncTime(bluetoothDevice, connection, bluetoothPeripheral)
                .flatMapObservable { microlifeResponse ->
                    Observable.fromIterable(microlifeResponse.measurementData)
                            .mergeWith(sendDisconnect(connection))
                }
                .filter { measurementData -> measurementData.valid }
                .map {
                    // The raw 7 record bytes are kept, and the timestamp is taken as device-local
                    // time in the phone's default zone.
                    BloodPressureMeasurement(
                            BigDecimal.valueOf(it.systolic.toLong()),
                            BigDecimal.valueOf(it.diastolic.toLong()),
                            BigDecimal.valueOf(it.pulse.toLong()),
                            null,
                            it.bytes,
                            it.localDateTime?.atZone(ZoneId.systemDefault())?.toInstant()
                    )
                }
    }
}
