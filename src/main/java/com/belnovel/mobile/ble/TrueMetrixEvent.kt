/*
 * Decodes a meter event packet into an event flag, a sequence number and an event type. It
 * overrides equality to compare the raw bytes by content, since the generated data-class equality
 * would compare the array by reference.
 */
package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Diabetes

import java.nio.ByteBuffer

internal data class TrueMetrixEvent(
    private val byteArray: ByteArray
) {

    /**
     * Bit 0x02 of the first byte marks that an event is present.
     */
    val hasEvent = byteArray[0].toInt() and 0x02 != 0
    /**
     * Bytes 1 and 2 are read as a big-endian signed short; for example, 0x00 0x2A gives 42.
     */
    val sequenceNumber = ByteBuffer.wrap(byteArray).getShort(1).toInt()
    /**
     * Codes 3 to 6 map to event types; any other value, including 0, 1 and 2, becomes NONE.
     */
    val glucoseEvent = when (byteArray[3].toInt()) {
        3 -> Diabetes.Event.EXERCISE
        4 -> Diabetes.Event.SICK
        5 -> Diabetes.Event.MEDICATION
        6 -> Diabetes.Event.OTHER
        else -> Diabetes.Event.NONE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrueMetrixEvent

        // Arrays are compared element by element, matching contentHashCode in hashCode.
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (glucoseEvent != other.glucoseEvent) return false
        return hasEvent == other.hasEvent
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + sequenceNumber
        result = 31 * result + glucoseEvent.hashCode()
        result = 31 * result + hasEvent.hashCode()
        return result
    }
}
