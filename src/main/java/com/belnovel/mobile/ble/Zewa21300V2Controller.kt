/*
 * Runs a scale's pairing and sync protocol as Completables. Command frames are written to one
 * characteristic, and the device confirms each on the ack notification stream. Requests that
 * arrive on the control stream are answered by writing 00 01 01 to a second characteristic. Each
 * step subscribes to its expected reply alongside or before its write, so merged steps run
 * concurrently, and any mismatched reply fails the chain.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection

import io.reactivex.Completable
import io.reactivex.Observable

import java.nio.ByteBuffer
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Arrays
import java.util.UUID

internal val CONTROL_NOTIFICATION_UUID: UUID =
    CompatBluetoothUuid.getUUIDfrom16BitCode("A621")
private val WRITE_ACK_UUID: UUID =
    CompatBluetoothUuid.getUUIDfromString("A622")
private val WRITE_CONTROL_UUID: UUID =
    CompatBluetoothUuid.getUUIDfromString("A624")
internal val ACK_UUID: UUID =
    CompatBluetoothUuid.getUUIDfromString("A625")

/**
 * deviceId must fit six bytes, or put throws BufferOverflowException. Fewer than six bytes moves
 * the 2 forward and leaves zero padding at the end. This completes after three things: command 1
 * is acked, the type 2 control reply matches exactly, and the ack triple is written.
 */
internal fun registerDevice(connection: RxBleConnection, ack: Observable<ByteArray>, control: Observable<ByteArray>, deviceId: ByteArray): Completable {
    val data = ByteBuffer.allocate(7).put(deviceId).put(2).array()

    val command = sendCommand(connection, ack, 1, data)

    // The device answers the registration on the control channel; anything but the expected reply fails pairing
    val observable = control.filter { it[3] == 2.toByte() }
        .take(1).flatMapCompletable {
            if (Arrays.equals(it, byteArrayOf(0x10, 0x03, 0x00, 0x02, 0x01))) {
                Completable.complete()
            } else {
                Completable.error(BelnovelBluetoothException(BluetoothError.PairingFailure, "Device Registration failed"))
            }
        }

    val terminator =
        connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0x00, 0x01, 0x01)).ignoreElement()

    return command.mergeWith(observable.andThen(terminator))
}

/**
 * userNumber is cut to its low byte. The send runs at the same time as the wait for a type 4
 * control frame, and the ack triple is written only after that frame arrives.
 */
internal fun bindUser(connection: RxBleConnection, ack: Observable<ByteArray>, control: Observable<ByteArray>, userNumber: Int): Completable {
    val command = sendCommand(connection, ack, 3, byteArrayOf(userNumber.toByte(), 1))

    val terminator = connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0x00, 0x01, 0x01)).ignoreElement()

    // Acknowledge the user binding request sent on the control channel
    val observer = control.filter { it[3] == 4.toByte() }
        .take(1).ignoreElements().andThen(terminator)

    return command.mergeWith(observer)
}

private fun setUtc(connection: RxBleConnection, ack: Observable<ByteArray>): Completable {

    val data = ByteBuffer.allocate(8).put(4).putInt((Instant.now().epochSecond and 0xFFFFFFFFL).toInt()).put(OffsetDateTime.now().offset.toZewaByte()).array()

    return sendCommand(connection, ack, 0x1002, data)
}

/**
 * The frame is 0x10, then the length (2 + data size), then the command as a big-endian short, then
 * the data. For example, bindUser with user 1 sends 10 04 00 03 01 01. The command's low byte
 * lands at index 3, which is where callers filter control frames. Any ack other than 00 01 01
 * fails with CommunicationFailure.
 */
private fun sendCommand(connection: RxBleConnection, ack: Observable<ByteArray>, command: Short, data: ByteArray): Completable {
    val bytes = ByteBuffer.allocate(4 + data.size).put(0x10).put((2 + data.size).toByte()).putShort(command).put(data).array()

    // Listen for the first ack while the command is written
    return ack.take(1).flatMapCompletable {
        if (Arrays.equals(byteArrayOf(0x00, 0x01, 0x01), it)) {
            Completable.complete()
        } else {
            Completable.error(BelnovelBluetoothException(BluetoothError.CommunicationFailure, "Command failed"))
        }
    }.mergeWith(connection.writeCharacteristic(WRITE_CONTROL_UUID, bytes).ignoreElement())
}

internal fun synchronizeMeasurements(connection: RxBleConnection, ack: Observable<ByteArray>, control: Observable<BodyWeightMeasurement>, userNumber: Int): Observable<BodyWeightMeasurement> {

    // Request the stored data and acknowledge every measurement received
    val command = sendCommand(connection, ack, 0x4801, byteArrayOf(userNumber.toByte(), 1))
    // Each measurement is emitted with its own concurrent ack write. The stream completes only
    // after control completes and the command is acked.
    return control.mergeWith(command).flatMap { value ->
        Observable.just(value).mergeWith(connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0x00, 0x01, 0x01)).ignoreElement())
    }
}

internal fun handleLogin(connection: RxBleConnection, ack: Observable<ByteArray>, control: Observable<ByteArray>, workType: Byte): Completable {

    // Answer the master request with the master id it carries
    val observer = control.filter { it[3] == 7.toByte() }.take(1).flatMapCompletable {
        val type = it[4 + 6]
        val masterId = it.copyOfRange(4, 4 + 6)
        val data = ByteBuffer.allocate(9).put(1).put(masterId).put(workType).put(2).array()
        connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0x00, 0x01, 0x01)).ignoreElement().andThen( sendCommand(connection, ack, 8, data) )
    }

    return observer
}

internal fun handleInitialization(connection: RxBleConnection, ack: Observable<ByteArray>, control: Observable<ByteArray>): Completable {

    // The payload is 0x18, the low 32 bits of the epoch seconds as a big-endian int, and the
    // offset byte. It is sent only after a type 9 control frame.
    val data = ByteBuffer.allocate(6).put(0x18).putInt((Instant.now().epochSecond and 0xFFFFFFFFL).toInt()).put(OffsetDateTime.now().offset.toZewaByte()).array()

    return handleCommandWithControlAck(connection, ack, 10, data, control, 9)
}

/**
 * The order is strict: wait for the matching control frame, write the ack triple, then send the
 * command. Nothing is written before that frame arrives.
 */
private fun handleCommandWithControlAck(connection: RxBleConnection, ack: Observable<ByteArray>, command: Short, data: ByteArray, control: Observable<ByteArray>, commandResponseFilter: Byte): Completable {

    val observer = control.filter { it[3] == commandResponseFilter }.take(1).ignoreElements().andThen( connection.writeCharacteristic(WRITE_ACK_UUID, byteArrayOf(0x00, 0x01, 0x01)).ignoreElement().andThen(sendCommand(connection, ack, command, data)))

    return observer
}

/**
 * Counts quarter hours from UTC-12:00. For UTC+01:00, (3600 + 43200) / 900 = 52. Integer division
 * drops any part of a quarter hour.
 */
fun ZoneOffset.toZewaByte(): Byte {
    val base = ZoneOffset.of("-12:00")
    return ((totalSeconds - base.totalSeconds) / 60 / 15).toByte()
}

/**
 * Reverses toZewaByte: 52 becomes -43200 + 52 * 900 = 3600 seconds.
 */
fun Byte.toZewaTimeZoneOffset(): ZoneOffset {
    val base = ZoneOffset.of("-12:00")
    val seconds = base.totalSeconds + this * 15 * 60
    return ZoneOffset.ofTotalSeconds(seconds)
    }
