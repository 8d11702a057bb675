/*
 * Speaks the byte-level protocol of a peripheral that reports blood pressure and weight, on top of
 * RxAndroidBle. It subscribes to indications on the battery and pairing characteristics, builds
 * command frames for the pairing write characteristic, and parses raw measurement frames into
 * measurement objects. During pairing, getRandomNumber waits for the device's random-number frame,
 * and createVerificationCode XORs that number with the stored password to build the verify frame.
 * Times travel as seconds counted from a 1 Jan 2010 baseline in the default time zone: writeTime
 * sets the device clock with them, and the parse methods turn them back into dates.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.belnovel.common.BelnovelLog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.Date
import java.util.GregorianCalendar
import java.util.UUID
import kotlin.experimental.xor

object WelchAllynHelper {
    const val WELCH_ALLYN_COMMAND_DISCONNECT: Byte = 0x22.toByte()
    const val WELCH_ALLYN_COMMAND_PASSWORD: Byte = 0xa0.toByte()
    /**
     * A pairing response is 5 bytes: a command byte at index 0, then 4 data bytes starting at
     * index 1.
     */
    const val WELCH_ALLYN_PAIRING_RESPONSE_BYTE_LEN = 5
    const val WELCH_ALLYN_PAIRING_DATA_BYTE_OFFSET = 1
    const val WELCH_ALLYN_PAIRING_DATA_BYTE_LEN = 4
    const val WELCH_ALLYN_PAIRING_COMMAND_BYTE_OFFSET = 0
    const val WELCH_ALLYN_PAIRING_COMMAND_BYTE_LEN = 1

    private const val WELCH_ALLYN_COMMAND_RANDOM_NUMBER: Byte = 0xa1.toByte()
    private const val WELCH_ALLYN_COMMAND_VERIFY: Byte = 0x20.toByte()
    private const val WELCH_ALLYN_COMMAND_SET_DATE_TIME: Byte = 0x02.toByte()
    /**
     * These are byte indices into a raw measurement frame; neither parser reads byte 0.
     */
    private const val WELCH_ALLYN_READING_SYSTOLIC_OFFSET = 1
    private const val WELCH_ALLYN_READING_DIASTOLIC_OFFSET = 3
    private const val WELCH_ALLYN_READING_HEART_RATE_OFFSET = 11
    private const val WELCH_ALLYN_READING_TIMESTAMP_FOR_WEIGHT_OFFSET = 5
    private const val WELCH_ALLYN_READING_TIMESTAMP_FOR_BP_OFFSET = 7
    private const val WELCH_ALLYN_READING_WEIGHT_OFFSET = 1
    private const val WELCH_ALLYN_TIME_OFFSET_BASELINE_YEAR = 2010
    private const val WELCH_ALLYN_TIME_OFFSET_BASELINE_DAY = 1
    /**
     * GregorianCalendar months start at 0, so month 0 with day 1 gives midnight on 1 Jan 2010 in
     * the default time zone.
     */
    private const val WELCH_ALLYN_TIME_OFFSET_BASELINE_MONTH = 0
    private const val TIME_UNIT_MS_PER_SEC = 1000L

    internal val WELCH_ALLYN_BATTERY_CHARACTERISTIC: UUID    = UUID.fromString("00008A22-0000-1000-8000-00805F9B34FB")
    internal val WELCH_ALLYN_PAIRING_CHARACTERISTIC_READ: UUID   = UUID.fromString("00008A82-0000-1000-8000-00805F9B34FB")
    internal val WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE: UUID  = UUID.fromString("00008A81-0000-1000-8000-00805F9B34FB")

    internal fun registerForBattery(connection: RxBleConnection): Observable<Observable<ByteArray>> {
        return connection.setupIndication(WELCH_ALLYN_BATTERY_CHARACTERISTIC)
    }

    internal fun registerForPairing(connection:RxBleConnection): Observable<Observable<ByteArray>> {
        return connection.setupIndication(WELCH_ALLYN_PAIRING_CHARACTERISTIC_READ, NotificationSetupMode.QUICK_SETUP)
    }

    /**
     * measurements take offset timestamp from the 2010 epoch
     */
    private fun getDateFrom2010Offset(timestampOfMeasurement: BigDecimal): Date {
        //protect against uninitialized measurement dates
        if (BigDecimal.ZERO == timestampOfMeasurement) throw IllegalStateException("tried to convert uninitialized measurement date")

        // A zero offset is rejected above rather than mapped to the baseline itself. The baseline
        // is rebuilt on each call, so it follows the current default time zone.
        val dateOffsetFromEpoch = GregorianCalendar(
                WELCH_ALLYN_TIME_OFFSET_BASELINE_YEAR,
                WELCH_ALLYN_TIME_OFFSET_BASELINE_MONTH,
                WELCH_ALLYN_TIME_OFFSET_BASELINE_DAY).time.time
        // The device counts seconds, so the offset is scaled to milliseconds; for example an
        // offset of 86400 yields midnight on 2 Jan 2010.
        return Date(dateOffsetFromEpoch + (TIME_UNIT_MS_PER_SEC * timestampOfMeasurement.toLong()))
    }

    /**
     * ignoreElement drops the bytes the write returns, so the Completable only signals that the
     * write finished or failed.
     */
    internal fun writeTime(connection: RxBleConnection): Completable {
        return connection.writeCharacteristic(WELCH_ALLYN_PAIRING_CHARACTERISTIC_WRITE, getTimeOffset())
                .ignoreElement()
    }

    /**
     * gets a byte array containing a command to set the time such that the epoch is Jan 1 2010
     */
    private fun getTimeOffset(): ByteArray {
        val result = ByteArray(5)
        result[0] = WELCH_ALLYN_COMMAND_SET_DATE_TIME
        val baseline = GregorianCalendar(
                WELCH_ALLYN_TIME_OFFSET_BASELINE_YEAR,
                WELCH_ALLYN_TIME_OFFSET_BASELINE_MONTH,
                WELCH_ALLYN_TIME_OFFSET_BASELINE_DAY).time
        // Integer division truncates to whole seconds since the baseline.
        val delta = (Date().time-baseline.time)/TIME_UNIT_MS_PER_SEC
        val buffer = ByteBuffer.allocate(4).putInt(delta.toInt()).array()
        // The ByteBuffer holds the value big-endian, and these four lines reverse it so the frame
        // is little-endian; a delta of 0x01020304 is sent as 02 04 03 02 01.
        result[1] = buffer[3]
        result[2] = buffer[2]
        result[3] = buffer[1]
        result[4] = buffer[0]

        return result
    }

    /**
     * Both arrays need at least 4 bytes or indexing throws; any extra bytes are ignored. Each data
     * byte is password XOR random, for example 0x12 xor 0x34 gives 0x26.
     */
    internal fun createVerificationCode(password: ByteArray, rNumber: ByteArray): ByteArray {
        return byteArrayOf(
                WELCH_ALLYN_COMMAND_VERIFY,
                (password[0].xor(rNumber[0])),
                (password[1].xor(rNumber[1])),
                (password[2].xor(rNumber[2])),
                (password[3].xor(rNumber[3]))
        )
    }

    internal fun getPasswordFromSessionData(welchAllynPeripheral: BluetoothPeripheral, theDevice: String): ByteArray? {
        // Returns null when there is no session data or no "password" entry; a non-null entry that
        // is not a ByteArray makes the cast throw.
        return welchAllynPeripheral.getSessionData(theDevice)?.get("password") as ByteArray?
    }
    internal fun getRandomNumber(observable: Observable<ByteArray>): Single<ByteArray> {
        // Indexing it[0] throws on an empty frame. Frames with any other command byte are skipped,
        // and if the stream completes first, firstOrError emits NoSuchElementException.
        return observable.filter {
            WELCH_ALLYN_COMMAND_RANDOM_NUMBER == it[0]
        }.map {
            // Only the bytes after the command byte are kept, so this array lines up with the
            // password in createVerificationCode.
            it.copyOfRange(1, it.size)
        }.doOnNext {
            BelnovelLog.i("Got random number")
            BelnovelLog.d(it)
        }.firstOrError()
    }

    internal fun parseBloodPressure(bytes: ByteArray): BloodPressureMeasurement {
        // Systolic, diastolic and heart rate are each read as uint16, at offsets 1, 3 and 11, and
        // the timestamp as uint32 at offset 7. A zero timestamp makes getDateFrom2010Offset throw
        // IllegalStateException.
        val sysValue = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT16, WELCH_ALLYN_READING_SYSTOLIC_OFFSET)
        val dystValue = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT16, WELCH_ALLYN_READING_DIASTOLIC_OFFSET)
        val hrValue = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT16, WELCH_ALLYN_READING_HEART_RATE_OFFSET)
        val timestampValue = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT32, WELCH_ALLYN_READING_TIMESTAMP_FOR_BP_OFFSET)

        return BloodPressureMeasurement(
                sysValue, dystValue, hrValue, null, bytes,
                timestamp = getDateFrom2010Offset(timestampValue).toInstant())
    }

    internal fun parseWeight(bytes: ByteArray): BodyWeightMeasurement{
        // The weight is read at offset 1 and its uint32 timestamp at offset 5, so weight frames
        // use a different layout from blood pressure frames.
        val weight = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_SINT32 or 20, WELCH_ALLYN_READING_WEIGHT_OFFSET, false)
        val timestamp = BLEStandard.Util.readBigDecimalFromCharacteristic(bytes, BluetoothGattCharacteristic.FORMAT_UINT32, WELCH_ALLYN_READING_TIMESTAMP_FOR_WEIGHT_OFFSET, false)
        return BodyWeightMeasurement(weight, null, null, null, bytes,
                timestamp = getDateFrom2010Offset(timestamp).toInstant())
    }
}
