package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Reads a TRUE METRIX meter through the SIG glucose profile. The meter's measurement context
 * notifications carry its own event format ([TrueMetrixEvent]): the sequence number of the
 * reading and, when flagged, the event the user marked it with.
 */
internal class TrueMetrixReadingController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBluetoothSIGBloodGlucoseController(device, peripheral) {

    override fun parseContext(bytes: ByteArray): BLEStandard.Glucose.MeasurementContext {
        val event = TrueMetrixEvent(bytes)
        return BLEStandard.Glucose.MeasurementContext().also { context ->
            context.sequenceNumber = event.sequenceNumber
            if (event.hasEvent) {
                context.event = event.glucoseEvent
            }
        }
    }
}
