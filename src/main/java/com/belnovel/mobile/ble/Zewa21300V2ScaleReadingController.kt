/*
 * Reads body-weight records from a scale over BLE. It first enables two notification channels,
 * then logs in, initializes and synchronizes stored records. Each accepted packet is parsed into a
 * weight, a timestamp and a UTC offset. The stream ends once a recent reading arrives, and a
 * disconnect ends it quietly instead of with an error.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.belnovel.common.BelnovelLog
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.time.Instant
import java.util.Arrays

internal class Zewa21300V2ScaleReadingController(
  device: RxBleDevice,
  bluetoothPeripheral: BluetoothPeripheral
) : RxBleReadingController<BodyWeightMeasurement>(device, bluetoothPeripheral) {

  /**
   * The result ends after the first measurement timestamped within the last 10 seconds, and that
   * measurement is still emitted. A BleDisconnectedException becomes normal completion, while
   * other errors pass through.
   */
  override fun handleConnection(connection: RxBleConnection): Observable<BodyWeightMeasurement> {
    // Zip waits until both notification setups have emitted. Their ack and value streams are then
    // shared by login (code 0x00), initialization and synchronization (code 0x01). Synchronization
    // subscribes only after the merged login and initialization finish.
    return Observable.zip(
      connection.setupNotification(ACK_UUID),
      connection.setupNotification(
        CONTROL_NOTIFICATION_UUID,
        NotificationSetupMode.QUICK_SETUP
      ),
      BiFunction { ackObservable: Observable<ByteArray>, valueObservable: Observable<ByteArray> ->
        handleLogin(connection, ackObservable, valueObservable, 0x00)
          .mergeWith(handleInitialization(connection, ackObservable, valueObservable))
          .andThen(
            synchronizeMeasurements(
              connection,
              ackObservable,
              super.handleConnection(connection),
              0x01
            )
          )
      })
      .completeOnChildCompletion()
      .doOnComplete { BelnovelLog.i("completed") }
      .flatMap { it }
      .takeUntil { Instant.now().minusSeconds(10).isBefore(it.timestamp) }
      .onErrorResumeNext { throwable: Throwable ->
        when (throwable) {
          is BleDisconnectedException -> Observable.empty()
          else -> Observable.error(throwable)
        }
      }
  }

  override fun isValidBytes(bytes: ByteArray): Boolean {
    // Beyond the parent check, bytes 2 and 3 must be 0x48 and then 0x02. The parent check runs
    // first and short-circuits the rest.
    return super.isValidBytes(bytes) && Arrays.equals(bytes.copyOfRange(2, 4), byteArrayOf(
      0x48, 0x02))
  }

  override fun parseRecord(bytes: ByteArray): BodyWeightMeasurement {
    // ByteBuffer reads big-endian by default, so multi-byte fields come most significant byte
    // first.
    val byteBuffer = ByteBuffer.wrap(bytes)
    // skip the fields preceding the weight
    byteBuffer.get()
    byteBuffer.get()
    byteBuffer.short
    byteBuffer.short
    byteBuffer.int
    // Weight is a signed 16-bit value at offset 10, in hundredths, so a raw value of 7250 becomes
    // 72.50.
    val weight = byteBuffer.short
    // Bytes 12 to 15 hold seconds since the epoch, and byte 16 holds the zone offset code.
    val epochSecond = byteBuffer.int.toLong()
    val zoneOffsetByte = byteBuffer.get()
    return BodyWeightMeasurement(
      BigDecimal.valueOf(weight.toLong()).movePointLeft(2),
      rawData = bytes,
      timestamp = Instant.ofEpochSecond(epochSecond),
      utcOffset = zoneOffsetByte.toZewaTimeZoneOffset())
  }
}
