/*
 * Reads weight measurements through the inherited weight-scale flow while proving the user's
 * stored consent to the scale on the same connection. getLastUserConsent pulls the paired user
 * index and consent code from the peripheral's session data for the device MAC. validateUserCode
 * writes them and waits for the expected indication, and a failure in either ends the merged
 * stream with an error. Records pass until one stamped within the last ten seconds arrives, and
 * each record has bmi and height cleared.
 */
package com.belnovel.mobile.ble

import android.util.Pair

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.temporal.ChronoUnit

class RxBuererScaleReadingController(device: RxBleDevice, peripheral: BluetoothPeripheral) : RxBluetoothSIGWeightScaleController(device, peripheral) {
    @Throws(RuntimeException::class)
    override fun handleConnection(connection: RxBleConnection): Observable<BodyWeightMeasurement> {
        val weightScaleObservable = super.handleConnection(connection)
        // Each of these two lines reads the session data separately; either throws
        // RuntimeException when consent data is absent or not positive.
        val userIndex = getLastUserConsent(bluetoothPeripheral, bluetoothDevice.getMacAddress()).first
        val consentCode = getLastUserConsent(bluetoothPeripheral, bluetoothDevice.getMacAddress()).second
        return weightScaleObservable.mergeWith(validateUserCode(connection, userIndex, consentCode))
                .takeUntil { record ->
                    val timestamp = record.timestamp
                    // takeUntil emits the matching record and then completes; a record without a
                    // timestamp never stops the stream.
                    timestamp?.isAfter(Instant.now().minus(10, ChronoUnit.SECONDS)) ?: false
                }
                .map { record ->
                    record.bmi = null
                    record.height = null
                    return@map record
                }
    }


    private companion object {

        @Throws(RuntimeException::class)
        private fun getLastUserConsent(peripheral: BluetoothPeripheral, macAddress: String): Pair<Int, Int> =
                (peripheral.getSessionData(macAddress)?.let { data ->
                    val userIndex = data["pairedUserIndex"] as Int
                    // The consent map is keyed by user index; a missing map or entry makes the !!
                    // operator throw a NullPointerException rather than the RuntimeException
                    // below.
                    val consentCode = (data["consentCodes"] as Map<*, *>?)!!.get(userIndex)!! as Number
                    // A zero or negative value yields null, which the elvis operator turns into
                    // the same exception as absent session data.
                    if (userIndex > 0 && consentCode.toInt() > 0) {
                        Pair(userIndex, consentCode.toInt())
                    } else {
                        null
                    }
                }) ?: throw RuntimeException("Missing Previous paired consent")


        @Throws(RuntimeException::class)
        private fun validateUserCode(conn: RxBleConnection, userIndex: Int, consentCode: Int): Completable {
            // Subscribe to consent indications, then write the consent command: flag, user index, consent code
            return conn.setupIndication(CompatBluetoothUuid.getUUIDfrom16BitCode("2A9F"))
                    .flatMap { it.mergeWith(conn.writeCharacteristic(CompatBluetoothUuid.getUUIDfrom16BitCode("2A9f"),
                            ByteBuffer.allocate(4)
                                    .order(ByteOrder.LITTLE_ENDIAN)
                                    .put(2.toByte())
                                    .put(userIndex.toByte())
                                    .putShort(consentCode.toShort())
                                    .array()).ignoreElement()) }
                    .flatMapSingle { bytes:ByteArray ->
                        val result = bytes.contentEquals(byteArrayOf(32, 2, 1))
                        if(result) {
                            Single.just(Pair(userIndex, consentCode))
                        } else {
                            Single.error(RuntimeException("Invalid Consent Code"))
                        }
                    }.firstOrError().ignoreElement()
        }

    }

}
