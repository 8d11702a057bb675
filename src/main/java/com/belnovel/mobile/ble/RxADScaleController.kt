/*
 * Writes a fixed four-byte command to a custom characteristic and turns the write into a
 * Completable that ignores the bytes returned.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection

import io.reactivex.Completable

import java.util.UUID

internal val AD_CUSTOM_CHARACTERISTIC = UUID.fromString("233bf001-5a34-1b6d-975c-000d5690abe4")
private val RESET_BUFFER_COMMAND = byteArrayOf(0x03, 0x01, 0xA6.toByte(), 0x01)

internal fun resetBuffer(connection: RxBleConnection): Completable = connection.writeCharacteristic(
    AD_CUSTOM_CHARACTERISTIC,
    RESET_BUFFER_COMMAND
).ignoreElement()
