/*
 * Converts a parsed Bluetooth measurement into a Biometrics, Diabetes or Weight record, choosing
 * by the measurement's runtime class. Most branches copy the readings, take the manufacturer and
 * model strings from the metadata's device information map, and set a timestamp. They then derive
 * an activity id from the metadata identifier plus either the raw bytes or the sequence number.
 * The device is used only to build a legacy id for glucose readings. The peripheral goes to each
 * record constructor and, for blood pressure, is checked for one peripheral ID; any other
 * Measurement subtype throws.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.mobile.record.Biometrics
import com.belnovel.mobile.record.Diabetes
import com.belnovel.mobile.record.Record
import com.belnovel.mobile.record.Weight
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone

// Device information keys: "2A29" is the manufacturer name, "2A24" the model number characteristic.
fun <M : Measurement> M.toRecord(
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    metadata: BluetoothControllerMetadata
): Record {
    // Dispatch is on the concrete class, so a new Measurement subtype needs its own branch here or
    // it reaches the throwing else.
    return when (this) {
        is BloodPressureMeasurement -> {
            Biometrics(peripheral).also {
                it.systolic = this.systolic
                it.diastolic = this.diastolic
                it.restingHeartrate = this.restingHeartRate
                it.meanArterialPressure = this.meanArterialPressure
                // Map lookups yield null when the device information lacks that key, which leaves
                // the record field null.
                it.originalSource = metadata.deviceInformation["2A29"]
                it.sourcePeripheral = metadata.deviceInformation["2A24"]

                // With a device timestamp, the id is built from the identifier and raw bytes only.
                // Without one, Instant.now() is passed in as well, because there is no device time
                // to use.
                if (this.timestamp != null) {
                    val offsetSeconds = this.utcOffset
                    if (offsetSeconds != null) {
                        // The reported offset becomes a ZoneId and then a java.util.TimeZone, so
                        // the record keeps the device's zone alongside the instant.
                        val timezone = TimeZone.getTimeZone(ZoneId.ofOffset("", offsetSeconds))
                        it.setTimestamp(Date.from(this.timestamp), timezone)
                    } else {
                        it.setTimestamp(Date.from(this.timestamp))
                    }
                    it.setDeterministicActivityId(metadata.identifier, this.rawData)
                } else {
                    it.setDeterministicActivityId(metadata.identifier, this.rawData, Instant.now())
                }

                // Microlife blood pressure peripheral
                if (peripheral.getPeripheralID() == 35) {
                    RxBleMicrolifeBPReadingController.setActivityId(it)
                }
            }
        }

        is BloodGlucoseMeasurement -> {
            Diabetes(peripheral).also {
                it.setBloodGlucoseWithUnit(this.glucose, this.unit)
                val mealRelationship = this.relationshipToMeal
                // Optional glucose fields are copied only when present; reading them into locals
                // lets Kotlin smart-cast them to non-null.
                if (mealRelationship != null) {
                    (it).setMealRelationship(mealRelationship)
                }
                val outOfRange = this.outOfRange
                if (outOfRange != null) {
                    it.setOutOfRange(outOfRange)
                }
                val event = this.event
                if (event != null) {
                    it.setEvent(event)
                }
                // The id text joins identifier and sequence number with a dash, e.g. identifier
                // "abc" and sequence 7 give "abc-7".
                it.setHashedActivityId("%s-%s".format(metadata.identifier, sequenceNumber))
                // The same shape built from the MAC address is hashed and stored in extras as a
                // one-element array under deprecated_activity_ids.
                val oldActivityId = "%s-%s".format(device.macAddress, sequenceNumber)
                it.getExtras().put("deprecated_activity_ids", arrayOf(Record.getHashedString(oldActivityId)))
                it.originalSource = metadata.deviceInformation["2A29"]
                it.sourcePeripheral = metadata.deviceInformation["2A24"]
                it.timestamp = Date.from(this.timestamp)
            }
        }

        is BodyTemperatureMeasurement -> {
            Biometrics(peripheral).also {
                it.setTemperatureWithUnit(this.temperature, this.unit)
                it.originalSource = metadata.deviceInformation["2A29"]
                it.sourcePeripheral = metadata.deviceInformation["2A24"]

                if (this.timestamp != null) {
                    val offsetSeconds = this.utcOffset
                    if (offsetSeconds != null) {
                        val timezone = TimeZone.getTimeZone(ZoneId.ofOffset("", offsetSeconds))
                        it.setTimestamp(Date.from(this.timestamp), timezone)
                    } else {
                        it.setTimestamp(Date.from(this.timestamp))
                    }
                    it.setDeterministicActivityId(metadata.identifier, this.rawData)
                } else {
                    it.setDeterministicActivityId(metadata.identifier, this.rawData, Instant.now())
                }
            }
        }

        is BodyWeightMeasurement -> {
            Weight(peripheral).also {
                it.setWeightWithUnit(this.weight, this.unit)
                it.bmi = this.bmi
                it.height = this.height
                it.originalSource = metadata.deviceInformation["2A29"]
                it.sourcePeripheral = metadata.deviceInformation["2A24"]

                if (this.timestamp != null) {
                    val offsetSeconds = this.utcOffset
                    if (offsetSeconds != null) {
                        val timezone = TimeZone.getTimeZone(ZoneId.ofOffset("", offsetSeconds))
                        it.setTimestamp(Date.from(this.timestamp), timezone)
                    } else {
                        it.setTimestamp(Date.from(this.timestamp))
                    }
                    it.setDeterministicActivityId(metadata.identifier, this.rawData)
                } else {
                    it.setDeterministicActivityId(metadata.identifier, this.rawData, Instant.now())
                }
            }
        }

        is OxygenSaturationMeasurement -> {
            Biometrics(peripheral).also {
                it.spo2 = this.spo2
                it.restingHeartrate = this.pulse

                // The plethysmogram goes into extras only when present, so the key is otherwise
                // absent.
                if (this.plethysmogram != null) {
                    it.getExtras().put("plethysmogram", this.plethysmogram)
                }

                it.originalSource = metadata.deviceInformation["2A29"]
                it.sourcePeripheral = metadata.deviceInformation["2A24"]

                if (this.timestamp != null) {
                    val offsetSeconds = this.utcOffset
                    if (offsetSeconds != null) {
                        val timezone = TimeZone.getTimeZone(ZoneId.ofOffset("", offsetSeconds))
                        it.setTimestamp(Date.from(this.timestamp), timezone)
                    } else {
                        it.setTimestamp(Date.from(this.timestamp))
                    }
                    it.setDeterministicActivityId(metadata.identifier, this.rawData)
                } else {
                    it.setDeterministicActivityId(metadata.identifier, this.rawData, Instant.now())
                }
            }
        }

        is HeartRateMeasurement -> {
            Biometrics(peripheral).also {
                // The primary sample is appended, so the list is never empty and maxOf, minOf and
                // the index lookup below cannot fail on emptiness.
                val samples = this.additionalSamples + this.sample
                // The median is taken at index count/2 of the sorted list, which is the upper
                // middle for even counts: values 60, 80, 72, 65 sort to 60, 65, 72, 80, and index
                // 2 gives 72.
                val median = samples.sortedBy { sample -> sample.value }.get(samples.count() / 2).value
                val max = samples.maxOf { sample -> sample.value }
                val min = samples.minOf { sample -> sample.value }

                // The resting rate is the primary sample itself, not the median; this branch sets
                // no timestamp, source fields or activity id.
                it.restingHeartrate = this.sample.value
                it.maxHeartRate = max
                it.minHeartRate = min
                it.medianHeartRate = median
            }
        }

        is INRMeasurement -> {
            Biometrics(peripheral).also {
                it.inr = this.inr
                // INR timestamps are always tagged UTC, with no offset taken from the device.
                it.setTimestamp(Date.from(this.timestamp), TimeZone.getTimeZone("UTC"))
                it.originalSource = metadata.deviceInformation["2A29"]
                it.sourcePeripheral = metadata.deviceInformation["2A24"]
                // copyOf(24) truncates longer payloads and zero-pads shorter ones, so exactly 24
                // bytes are passed; a 30-byte payload drops its last 6.
                it.setDeterministicActivityId(metadata.identifier, this.rawData.copyOf(24))
            }
        }

        else -> {
            throw UnsupportedOperationException()
        }
    }
}
