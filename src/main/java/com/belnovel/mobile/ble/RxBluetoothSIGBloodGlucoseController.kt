package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.math.BigDecimal
import java.util.UUID

/**
 * Reads a meter of the Bluetooth SIG glucose profile. With notifications on the glucose
 * measurement ("2A18") and measurement context ("2A34") characteristics and indications on the
 * record access control point ("2A52"), it asks for all stored records; the meter sends them and
 * ends with a response code on the control point. Each measurement is joined with the context of
 * the same sequence number; the readings come newest first.
 */
internal open class RxBluetoothSIGBloodGlucoseController(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral
) : RxBleController<BloodGlucoseMeasurement>(device, peripheral) {

    /**
     * Parses the bytes of one measurement context notification.
     */
    open fun parseContext(bytes: ByteArray): BLEStandard.Glucose.MeasurementContext =
        BLEStandard.Glucose.MeasurementContext().also { BLEStandard.Glucose.MeasurementContext.parse(bytes, it) }

    override fun handleConnection(connection: RxBleConnection): Observable<BloodGlucoseMeasurement> =
        Observable.zip(
            connection.setupNotification(MEASUREMENT),
            connection.setupNotification(CONTEXT),
            connection.setupIndication(RECORD_ACCESS_CONTROL_POINT),
            Function3<Observable<ByteArray>, Observable<ByteArray>, Observable<ByteArray>, Observable<BloodGlucoseMeasurement>> { measurements, contexts, controlPoint ->
                val transferEnded = controlPoint
                    .filter { it.isNotEmpty() && it[0] == BLEStandard.Glucose.RecordAccessControlPoint.OpCode.RESPONSE_CODE }
                    .take(1)
                Observable.merge(
                    measurements.map<Any> { BLEStandard.Glucose.Measurement(it) },
                    contexts.map<Any> { parseContext(it) },
                    connection.writeCharacteristic(RECORD_ACCESS_CONTROL_POINT, ALL_RECORDS_COMMAND).ignoreElement().toObservable<Any>()
                )
                    .takeUntil(transferEnded)
                    .toList()
                    .flatMapObservable { received -> Observable.fromIterable(toReadings(received)) }
            }
        ).flatMap { it.toList().toObservable() }.take(1).flatMapIterable { it }

    private fun toReadings(received: List<Any>): List<BloodGlucoseMeasurement> {
        val contexts = received.filterIsInstance<BLEStandard.Glucose.MeasurementContext>()
            .associateBy { it.sequenceNumber }
        return received.filterIsInstance<BLEStandard.Glucose.Measurement>()
            .map { BLEStandard.Glucose.GlucoseReading(it, contexts[it.sequenceNumber]) }
            .filter { it.isValid() && it.measurement.date != null && !it.measurement.glucose.isInfinite() }
            .sortedDescending()
            .map { reading ->
                val measurement = reading.measurement
                val context = if (measurement.skipContext) null else reading.context
                BloodGlucoseMeasurement(
                    glucose = BigDecimal(measurement.glucose.toString()),
                    unit = measurement.unit,
                    sequenceNumber = measurement.sequenceNumber,
                    timestamp = measurement.date.toInstant(),
                    relationshipToMeal = context?.mealRelationship,
                    outOfRange = measurement.outOfRange ?: context?.outOfRange,
                    event = context?.event,
                    rawData = measurement.data
                )
            }
    }

    private companion object {
        val MEASUREMENT: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode(BLEStandard.Glucose.Measurement.UUID)
        val CONTEXT: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode(BLEStandard.Glucose.MeasurementContext.UUID)
        val RECORD_ACCESS_CONTROL_POINT: UUID = CompatBluetoothUuid.getUUIDfrom16BitCode(BLEStandard.Glucose.RecordAccessControlPoint.UUID)

        /**
         * Report stored records, all of them.
         */
        val ALL_RECORDS_COMMAND = byteArrayOf(
            BLEStandard.Glucose.RecordAccessControlPoint.OpCode.REPORT_STORED_RECORDS,
            BLEStandard.Glucose.RecordAccessControlPoint.Operator.ALL_RECORDS
        )
    }
}
