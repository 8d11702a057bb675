package com.belnovel.mobile.ble

import com.belnovel.mobile.record.Diabetes
import com.belnovel.mobile.record.Unit
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneOffset

/**
 * A reading as a device sent it, before it becomes a record; rawData is the bytes it was parsed
 * from. A reading without a device time has no timestamp, and utcOffset is set only when the
 * device reports its zone.
 */
interface Measurement {
    val rawData: ByteArray
}

class BloodPressureMeasurement(
    val systolic: BigDecimal,
    val diastolic: BigDecimal,
    val restingHeartRate: BigDecimal?,
    val meanArterialPressure: BigDecimal?,
    override val rawData: ByteArray,
    val timestamp: Instant? = null,
    val utcOffset: ZoneOffset? = null,
) : Measurement

class BodyWeightMeasurement(
    val weight: BigDecimal,
    val unit: Unit.Weight? = null,
    var bmi: BigDecimal? = null,
    var height: BigDecimal? = null,
    override val rawData: ByteArray,
    val timestamp: Instant? = null,
    val utcOffset: ZoneOffset? = null,
) : Measurement

class BodyTemperatureMeasurement(
    val temperature: BigDecimal,
    val unit: Unit.Temperature,
    override val rawData: ByteArray,
    val timestamp: Instant? = null,
    val utcOffset: ZoneOffset? = null,
) : Measurement

class OxygenSaturationMeasurement(
    val spo2: BigDecimal,
    val pulse: BigDecimal,
    override val rawData: ByteArray,
    val timestamp: Instant? = null,
    val utcOffset: ZoneOffset? = null,
    val plethysmogram: List<Int>? = null,
    val perfusion: BigDecimal? = null,
) : Measurement

/**
 * INR readings always carry the meter's time, read as UTC.
 */
class INRMeasurement(
    val inr: BigDecimal,
    override val rawData: ByteArray,
    val timestamp: Instant,
) : Measurement

/**
 * Glucose readings carry the meter's sequence number and time, and the context the meter
 * recorded with them.
 */
class BloodGlucoseMeasurement(
    val glucose: BigDecimal,
    val unit: Unit.Glucose?,
    val sequenceNumber: Int,
    val timestamp: Instant,
    val relationshipToMeal: Diabetes.MealRelationship? = null,
    val outOfRange: Diabetes.OutOfRange? = null,
    val event: Diabetes.Event? = null,
    override val rawData: ByteArray,
) : Measurement

/**
 * The last heart rate sample read, with the ones read before it.
 */
internal class HeartRateMeasurement(
    val sample: BLEStandard.HeartRateService.Measurement,
    val additionalSamples: List<BLEStandard.HeartRateService.Measurement>,
    override val rawData: ByteArray,
) : Measurement
