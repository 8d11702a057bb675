package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Diabetes;
import com.belnovel.mobile.record.Unit;
import com.belnovel.mobile.record.Weight;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * A class describing BLE device characteristic helper constants
 *
 */

class BLEStandard {

    /**
     * This interface defines the methods required to produce a record from a bluetooth characteristic
     */
    interface Measurement {

        /**
         * Getter for the raw data bytes of the measurement
         *
         * @return The raw data
         */
        byte[] getData();

        /**
         * Getter for the {@link Date} of the record
         *
         * @return The time stamp for the record
         */
        Date getTimestamp();

        /**
         * Does the measurement specify whether it has a timestamp?
         *
         * @return true if the measurement has a timestamp or false otherwise
         */
        boolean hasTimestamp();

        /**
         * Is the measurement valid?
         *
         * @return true if the measurement is valid and false otherwise. Default: true
         */
        default boolean isValid() {
            // Implementations override this to reject placeholder readings, such as a zero heart
            // rate.
            return true;
        }
    }

    /**
     * Class encompassing constants for the current time service
     *
     */
    static class CurrentTimeService {
        static final String UUID = "1805";

        /**
         * Class for constants used to define the current time service characteristic
         *
         */
        static class CurrentTime {
            static final String UUID = "2A2B";
        }

        /**
         * Creates an array of bytes to describe current time the way the spec describes it
         *
         * @return 10 bytes describing the current time
         */
        static byte[] getCurrentTime() {
            // Pads the 7-byte date-time with three zero bytes, giving the 10-byte layout that is
            // filled in below.
            byte[] time = Arrays.copyOf(DateTime.get(new Date()), 10);

            Calendar calendar = Calendar.getInstance();
            // Calendar numbers Sunday 1 through Saturday 7. Shifting down by one and mapping
            // Sunday's 0 to 7 gives the numbering noted below.
            int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            time[7] = (byte) (day == 0 ? 7 : day); // Monday is 1 and Sunday is 7
            time[8] = (byte) (calendar.get(Calendar.MILLISECOND) * 256 / 1000);
            time[9] = 1;

            return time;
        }
    }

    /**
     * This class encompasses constants for the battery service
     *
     */
    static class BatteryService {
        static final String UUID = "180F";

        static class Level {
            static final String UUID = "2A19";
        }

    }

    /**
     * This class holds constants for the device information service
     *
     */
    static class DeviceInformationService {
        static final String UUID = "180A";

        static class Characteristics {
            static final String SYSTEM_ID = "2A23";
            static final String MODEL_NUMBER = "2A24";
            static final String SERIAL_NUMBER = "2A25";
            static final String FIRMWARE_REVISION = "2A26";
            static final String HARDWARE_REVISION = "2A27";
            static final String SOFTWARE_REVISION = "2A28";
            static final String MANUFACTURER_NAME = "2A29";
            static final String IEEE_REGULATORY_CERTIFICATION_DATA_LIST = "2A2A";
            static final String PNP_ID = "2A50";
        }
    }

    /**
     * UUID for heart rate monitor service
     *
     */
    static class HeartRateService {
        static final String UUID = "180D";

        /**
         * A class describing heart rate monitor characteristic helper constants
         *
         */
        static class Measurement implements BLEStandard.Measurement {
            static final String UUID = "2A37";
            final BigDecimal value;
            private final byte[] data;

            /**
             * Flag bit 0 selects UINT8 or UINT16 at offset 1. Any failure, including an empty or
             * short array, leaves value at zero, which isValid reports as invalid.
             */
            Measurement(byte[] data) {
                this.data = data;
                BigDecimal mHeartbeat;
                try {
                    if ((data[0] & 1) == 0) {
                        mHeartbeat = Util.readBigDecimalFromCharacteristic(data, Util.FORMAT_UINT8, 1);  // UINT8
                    } else {
                        mHeartbeat = Util.readBigDecimalFromCharacteristic(data, Util.FORMAT_UINT16, 1);  // UINT16
                    }
                } catch (Exception e) {
                    BelnovelLog.e(e);
                    mHeartbeat = null;
                }

                this.value = mHeartbeat == null ? BigDecimal.ZERO : mHeartbeat;
            }

            @Override
            public boolean isValid() {
                return !value.equals(BigDecimal.ZERO);
            }

            @Override
            public byte[] getData() {
                return data;
            }

            @Override
            public Date getTimestamp() {
                return null;
            }

            @Override
            public boolean hasTimestamp() {
                return false;
            }
        }
    }

    /**
     * A class describing blood pressure monitor characteristic helper constants
     *
     */
    static class BloodPressureService {
        static final String UUID = "1810";

        /**
         * This class handles the intricacies of blood pressure measurements
         *
         */
        static class Measurement implements BLEStandard.Measurement {
            final List<Status> status = new ArrayList<>();
            private final Date timestamp;
            private final byte[] bytes;
            static final String UUID = "2A35";
            BigDecimal systolic, diastolic, meanArterialPressure,
                    pulseRate;
            
            boolean hasTimestamp;

            /**
             * Leaves systolic and diastolic null, so isValid is always false. getData returns an
             * empty array.
             */
            Measurement() {
                bytes = new byte[0];
                timestamp = null;
            }

            @Override
            public boolean isValid() {
                // Both bounds are exclusive: systolic must lie in (0, 300) and diastolic in (0,
                // 250). SFLOAT NaN reads as 0 and infinity as Float.MAX_VALUE, so both fail here.
                return BLEStandard.Measurement.super.isValid()
                        && systolic != null
                        && diastolic != null
                        && systolic.compareTo(new BigDecimal("300")) < 0
                        && systolic.compareTo(BigDecimal.ZERO) > 0
                        && diastolic.compareTo(BigDecimal.ZERO) > 0
                        && diastolic.compareTo(new BigDecimal("250")) < 0;
            }

            /**
             * Convert this measurement into a {@link Biometrics} record
             *
             * @return A {@link Biometrics} record describing patient blood pressure
             */
            public Biometrics toRecord(BluetoothPeripheral parent) {
                Biometrics record = new Biometrics(parent);

                record.setDiastolic(diastolic);
                record.setSystolic(systolic);
                record.setMeanArterialPressure(meanArterialPressure);
                record.setRestingHeartrate(pulseRate);

                // Without the timestamp flag no timestamp is set on the record. With the flag but
                // an unparseable or all-zero time, the current time is used.
                if (hasTimestamp()) {
                    if (getTimestamp() != null) {
                        record.setTimestamp(getTimestamp());
                    } else {
                        record.setTimestamp(new Date());
                    }
                }

                return record;
            }

            /**
             * Layout: a flags byte, then systolic, diastolic and mean arterial pressure as SFLOATs
             * at 1, 3 and 5, so optional fields start at 7. Nothing here is bounds-checked, so a
             * record shorter than its flags claim throws.
             */
            Measurement(byte[] record) {
                bytes = record;
                byte flagByte = record[0];
                int index = 7;

                BigDecimal multiplier = BigDecimal.ONE;

                // Example: 16 kPa × 7.500617 = 120.009872 mmHg. Only the three pressures are
                // scaled.
                if ((flagByte & 1) != 0) {
                    // values are in kPa, convert to mmHg
                    // 7.500617 mmHg = 1 kPa
                    multiplier = new BigDecimal("7.500617");
                }

                systolic = BLEStandard.Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_SFLOAT, 1).multiply(multiplier);
                diastolic = BLEStandard.Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_SFLOAT, 3).multiply(multiplier);
                meanArterialPressure = BLEStandard.Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_SFLOAT, 5).multiply(multiplier);

                if ((flagByte & 2) != 0) {
                    hasTimestamp = true;
                    // The timestamp is 7 bytes at offset 7. hasTimestamp stays true even when the
                    // parse yields null, and toRecord then uses the current time.
                    timestamp = DateTime.parseOrNull(7, record);
                    index += DateTime.BYTE_SIZE;
                } else {
                    timestamp = null;
                }

                if ((flagByte & 4) != 0) {
                    // Pulse rate is read without the kPa multiplier. Its offset is 7, or 14 when a
                    // timestamp precedes it.
                    pulseRate = Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_SFLOAT, index);
                    index += 2;
                }

                // Bit 3 marks a one-byte field that is not read. It is stepped over only so the
                // status byte is found at the right index.
                if ((flagByte & 8) != 0) {
                    // skip
                    index += 1;
                }

                // Adds entries in this order: movement, cuff fit, pulse regularity, pulse range,
                // position. A pulse range value of 3 adds nothing, so the list holds 4 or 5
                // entries.
                if ((flagByte & 16) != 0) {
                    byte statusFlags = record[index];
                    status.add((statusFlags & 1) == 0 ? BLEStandard.BloodPressureService.Measurement.Status.NO_MOVEMENT : BLEStandard.BloodPressureService.Measurement.Status.MOVEMENT);
                    status.add((statusFlags & 2) == 0 ? BLEStandard.BloodPressureService.Measurement.Status.CUFF_FIT : BLEStandard.BloodPressureService.Measurement.Status.CUFF_LOOSE);
                    status.add((statusFlags & 4) == 0 ? BLEStandard.BloodPressureService.Measurement.Status.PULSE_REGULAR : BLEStandard.BloodPressureService.Measurement.Status.PULSE_IRREGULAR);
                    // pulse rate range is held in bits 3 and 4
                    switch ((statusFlags & 24) >> 3) {
                        case 0:
                            status.add(BLEStandard.BloodPressureService.Measurement.Status.PULSE_IN_RANGE);
                            break;
                        case 1:
                            status.add(BLEStandard.BloodPressureService.Measurement.Status.PULSE_TOO_HIGH);
                            break;
                        case 2:
                            status.add(BLEStandard.BloodPressureService.Measurement.Status.PULSE_TOO_LOW);
                            break;
                    }
                    status.add((statusFlags & 32) == 0 ? BLEStandard.BloodPressureService.Measurement.Status.PROPER_POSITION : BLEStandard.BloodPressureService.Measurement.Status.IMPROPER_POSITION);
                }
            }

            @Override
            public byte[] getData() {
                return bytes;
            }

            @Override
            public Date getTimestamp() {
                return timestamp;
            }

            @Override
            public boolean hasTimestamp() {
                return hasTimestamp;
            }

            public enum Status {NO_MOVEMENT, MOVEMENT, CUFF_FIT, CUFF_LOOSE, PULSE_REGULAR, PULSE_IRREGULAR, PULSE_IN_RANGE, PULSE_TOO_HIGH, PULSE_TOO_LOW, PROPER_POSITION, IMPROPER_POSITION}
        }
    }

    /**
     * Constants for Bluetooth glucose meter
     *
     */
    static class Glucose {
        static final String UUID = "1808";

        /**
         * This class describes the helper constants of the glucose monitor characteristic
         *
         */
        static class Measurement implements BLEStandard.Measurement {
            static final String UUID = "2A18";
            int sequenceNumber;
            Float glucose;
            Date date;
            boolean skipContext;
            Diabetes.OutOfRange outOfRange;
            Unit.Glucose unit;
            private final byte[] rawData;

            /**
             * Layout: flags, a UINT16 sequence number at 1, a 7-byte base time at 3, and optional
             * fields from 10. If parsing fails part way, later fields keep their defaults. glucose
             * stays null, which GlucoseReading.isValid rejects, and skipContext stays false.
             */
            Measurement(byte[] record) {
                rawData = record;
                try {
                    byte flags = record[0];
                    sequenceNumber = Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_UINT16, 1).intValue();
                    date = DateTime.parseOrNull(3, record);
                    int offset = 10;

                    if ((flags & 1) != 0) {
                        // time offset in minutes - SINT16
                        long offsetMinutes = Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_SINT16, 10).multiply(new BigDecimal(60000)).longValue();
                        // Adds the offset to the base time: -30 minutes shifts it back by
                        // 1,800,000 ms. An all-zero base time leaves date null, so this throws and
                        // the catch ends parsing.
                        date.setTime(date.getTime() + offsetMinutes);
                        offset += 2;
                    }

                    // Bit 1 gates the concentration block of 3 bytes (an SFLOAT plus one byte that
                    // is not read). Bit 2 is consulted only inside this block.
                    if ((flags & 2) != 0) {
                        if ((flags & 4) == 0) {
                            // kg/L
                            unit = Unit.Glucose.KGL;
                        } else {
                            // mol/L
                            unit = Unit.Glucose.MOLL;
                        }

                        // glucose level
                        glucose = Util.bytesToFloat(record[offset], record[offset + 1]);

                        // format and sample location
                        offset += 3;
                    }

                    // Only the first annunciation byte is read. When both bit 5 and bit 6 are set,
                    // HIGH wins.
                    if ((flags & 8) != 0) {
                        byte mSensorAnnunciation = record[offset];
                        if ((mSensorAnnunciation & 32) != 0) {
                            outOfRange = Diabetes.OutOfRange.HIGH;
                        } else if ((mSensorAnnunciation & 64) != 0) {
                            outOfRange = Diabetes.OutOfRange.LOW;
                        } else {
                            outOfRange = Diabetes.OutOfRange.IN_RANGE;
                        }

                    }

                    // True when no context record is to follow. GlucoseReading then accepts the
                    // measurement without a matching context.
                    skipContext = (flags & 16) == 0;

                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    BelnovelLog.e(e);
                }

            }

            static Measurement parse(BluetoothGattCharacteristic characteristic) {
                final byte[] record = characteristic.getValue();
                return new Measurement(record);
            }

            /**
             * Returns -1 for a null or too-short record. Valid sequence numbers are 0 to 65535.
             */
            static int parseSequenceNumber(byte[] record) {
                try {
                    // sequence number
                    // UINT16
                    return Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_UINT16, 1).intValue();
                } catch (Exception e) {
                    BelnovelLog.e(e);
                }

                return -1;
            }

            @Override
            public boolean isValid() {
                return BLEStandard.Measurement.super.isValid();
            }

            @Override
            public byte[] getData() {
                return rawData;
            }

            @Override
            public Date getTimestamp() {
                return date;
            }

            @Override
            public boolean hasTimestamp() {
                return date != null;
            }
        }

        /**
         * This class desribes the helper constants for the Glucose record access control point
         *
         */
        static class RecordAccessControlPoint {
            static final String UUID = "2A52";

            /**
             * Two bytes only, op code then operator, with no operand.
             */
            static byte[] getLatestRecordCommand() {
                return new byte[]{OpCode.REPORT_STORED_RECORDS, Operator.LAST_RECORD};
            }

            static byte[] getNumberOfStoredRecords() {
                return new byte[]{OpCode.REPORT_NUMBER_OF_STORED_RECORDS, Operator.ALL_RECORDS};
            }

            /**
             * The sequence number is sent little-endian in two bytes: 300 gives 0x2C, 0x01. Only
             * bits 0 to 15 are kept.
             */
            static byte[] getRecordsLessThanOrEqualCommand(int sequenceNumber) {
                return new byte[]{OpCode.REPORT_STORED_RECORDS, Operator.LESS_THAN_OR_EQUAL_TO, Operand.FILTER_PARAMETERS_1, (byte) (sequenceNumber & 0xFF), (byte) (sequenceNumber >> 8)};
            }

            static byte[] getRecordsGreaterThanOrEqualCommand(int sequenceNumber) {
                return new byte[]{OpCode.REPORT_STORED_RECORDS, Operator.GREATER_THAN_OR_EQUAL_TO, Operand.FILTER_PARAMETERS_1, (byte) (sequenceNumber & 0xFF), (byte) (sequenceNumber >> 8)};
            }

            /**
             * Get the command required to only get records within a certain range
             *
             * @param min The minimum sequence number of the records on the glucose meter
             * @param max The maximum sequence number of the records on the glucose meter
             * @return The bytes necessary to write over to the glucose monitor to retrieve the records.
             */
            static byte[] getRecordsInRangeCommand(int min, int max) {
                // Both bounds are inclusive and are sent min first, each as two little-endian
                // bytes.
                return new byte[]{OpCode.REPORT_STORED_RECORDS, Operator.INCLUSIVE_RANGE, Operand.FILTER_PARAMETERS_1, (byte) (min & 0xFF), (byte) (min >> 8), (byte) (max & 0xFF), (byte) (max >> 8)};
            }

            /**
             * Constants for the possible operator of glucose monitor characteristics
             */
            static final class Operator {
                static final byte NULL = 0x00;
                static final byte ALL_RECORDS = 0x01;
                static final byte LESS_THAN_OR_EQUAL_TO = 0x02;
                static final byte GREATER_THAN_OR_EQUAL_TO = 0x03;
                static final byte INCLUSIVE_RANGE = 0x04;
                static final byte FIRST_RECORD = 0x05;
                static final byte LAST_RECORD = 0x06;
            }

            /**
             * Constants for the possible operands of glucose characteristics
             */
            static final class Operand {
                static final byte NA = 0x00;
                static final byte FILTER_PARAMETERS_1 = 0x01;
                static final byte FILTER_PARAMETERS_2 = 0x02;
                static final byte NOT_INCLUDED = 0x03;
                static final byte FILTER_PARAMETERS_3 = 0x04;
                static final byte NUMBER_OF_RECORDS = 0x05;
                static final byte REQUEST_OP_CODE = 0x06;
            }

            /**
             * Constants for the possible operation codes for the glucose monitor
             */
            static final class OpCode {
                static final byte REPORT_STORED_RECORDS = 0x01;
                static final byte DELETE_STORED_RECORDS = 0x02;
                static final byte ABORT_OPERATION = 0x03;
                static final byte REPORT_NUMBER_OF_STORED_RECORDS = 0x04;
                static final byte NUMBER_OF_STORED_RECORDS_RESPONSE = 0x05;
                static final byte RESPONSE_CODE = 0x06;
            }
        }

        /**
         * This class describes the methods required for sorting when syncing glucose meter data
         *
         */
        static class GlucoseReadingComparator implements Comparator<GlucoseReading> {

            @Override
            public int compare(GlucoseReading lhs, GlucoseReading rhs) {
                // descending order of sequence number
                return rhs.compareTo(lhs);
            }
        }

        /**
         * Holds glucose meter measurement context
         *
         */
        static final class MeasurementContext {
            static final String UUID = "2A34";
            Diabetes.Event event;
            Diabetes.MealRelationship mealRelationship;
            Diabetes.OutOfRange outOfRange;
            /**
             * -1 means "not parsed". It never equals a UINT16 sequence number, so a reading whose
             * context failed early is rejected.
             */
            int sequenceNumber = -1;

            MeasurementContext() {
                mealRelationship = Diabetes.MealRelationship.NONE;
                event = Diabetes.Event.NONE;
                outOfRange = Diabetes.OutOfRange.IN_RANGE;
            }

            static void parse(BluetoothGattCharacteristic characteristic, MeasurementContext context) {
                final byte[] record = characteristic.getValue();

                parse(record, context);
            }

            /**
             * Layout: flags, then a UINT16 sequence number at 1. Optional blocks are stepped over
             * in flag order. Only the meal byte is actually read, and outOfRange is never changed
             * here, so it stays IN_RANGE.
             */
            static void parse(byte[] record, MeasurementContext context) {
                try {
                    byte flags = record[0];

                    context.sequenceNumber = Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_UINT16, 1).intValue();

                    int index = 3;

                    if ((flags & 128) != 0) {
                        // an extra byte follows the sequence number
                        index++;
                    }

                    // Bit 0 marks a 3-byte block that is skipped unread.
                    if ((flags & 1) != 0) {
                        index += 3;
                    }

                    if ((flags & 2) != 0) {
                        // meal
                        switch (record[index]) {
                            case 1:
                                context.mealRelationship = Diabetes.MealRelationship.BEFORE;
                                break;
                            case 2:
                                context.mealRelationship = Diabetes.MealRelationship.AFTER;
                                break;
                            case 3:
                                context.mealRelationship = Diabetes.MealRelationship.FASTING;
                                break;
                            case 4:
                                context.mealRelationship = Diabetes.MealRelationship.RANDOM;
                                break;
                            default:
                                context.mealRelationship = Diabetes.MealRelationship.NONE;
                                break;
                        }

                    }

                    // Bits 3 and 4 only set the event. Their fields are not read and index is not
                    // advanced. When both bits are set, MEDICATION wins.
                    if ((flags & 8) != 0) {
                        context.event = Diabetes.Event.EXERCISE;
                    }

                    if ((flags & 16) != 0) {
                        context.event = Diabetes.Event.MEDICATION;
                    }

                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    BelnovelLog.e(e);
                }
            }
        }

        /**
         * This class holds the method used to construct a measurement reading from glucose meter data
         */
        static class GlucoseReading implements Comparable<GlucoseReading> {
            MeasurementContext context;
            Measurement measurement;
            final int sequenceNumber;

            GlucoseReading(Measurement measurement, MeasurementContext context) {
                this.measurement = measurement;
                this.sequenceNumber = measurement.sequenceNumber;
                this.context = context;
            }

            /**
             * Rejects null, NaN (which covers NaN, NRes and reserved codes) and zero. Infinity
             * passes. A matching context sequence number is required unless skipContext is set.
             */
            boolean isValid() {
                return measurement != null
                        && measurement.glucose != null
                        && !measurement.glucose.isNaN()
                        && measurement.glucose != 0
                        && (measurement.skipContext
                        || context != null && measurement.sequenceNumber == context.sequenceNumber);
            }

            /**
             * Assumes measurement is non-null, so call isValid first.
             */
            Diabetes toRecord(BluetoothPeripheral parent) {
                // create the diabetes record

                Diabetes diabetes = new Diabetes(parent);

                // Infinity becomes ±Float.MAX_VALUE, formatted with %f under Locale.US so the
                // decimal separator is a point BigDecimal can parse. This path records no unit.
                if (measurement.glucose == Float.POSITIVE_INFINITY) {
                    diabetes.setBloodGlucose(new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE)));
                } else if (measurement.glucose == Float.NEGATIVE_INFINITY) {
                    diabetes.setBloodGlucose(new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE)).negate());
                } else if (measurement.glucose.isNaN()) {
                    diabetes.setBloodGlucose(BigDecimal.ZERO);
                } else {
                    // Going through toString keeps the short decimal form: 5.6f gives 5.6, where
                    // new BigDecimal(5.6f) would give the full binary expansion.
                    diabetes.setBloodGlucoseWithUnit(new BigDecimal(measurement.glucose.toString()), measurement.unit);
                }

                diabetes.setTimestamp(measurement.date);

                // An event of NONE or an IN_RANGE status leaves the record untouched. The meal
                // relationship is always copied, NONE included.
                if (!measurement.skipContext && context != null) {
                    if (context.event != Diabetes.Event.NONE)
                        diabetes.setEvent(context.event);

                    diabetes.setMealRelationship(context.mealRelationship);

                    if (context.outOfRange != Diabetes.OutOfRange.IN_RANGE) {
                        diabetes.setOutOfRange(context.outOfRange);
                    }
                }

                return diabetes;
            }

            @Override
            public int compareTo(GlucoseReading another) {
                // Sequence numbers come from a UINT16, so the difference cannot overflow.
                return sequenceNumber - another.sequenceNumber;
            }
        }
    }

    /**
     * This class encompasses constants for ble descriptors
     */
    static class Descriptors {
        /**
         * UUID for enabling peripheral devices to send notifications/indications
         */
        static class ClientCharacteristicConfiguration {
            public static final String UUID = "2902";
        }
    }

    /**
     * This class describes the helper constants for the ble weight scale characteristic
     */
    static final class WeightService {
        static String UUID = "181D";

        /**
         * This class handles weight service measurements
         */
        static final class Measurement implements BLEStandard.Measurement {
            static String UUID = "2A9D";
            Unit.Weight unit;
            boolean hasDate;
            private final Date date;
            private final byte[] bytes;
            boolean hasHeight;
            BigDecimal userId;
            BigDecimal unscaledWeight;
            boolean hasUserId;
            BigDecimal bmi;
            BigDecimal height;

            /**
             * Layout: flags, weight UINT16 at 1, then an optional 7-byte time, a 1-byte user ID,
             * and BMI and height UINT16s. Integer fields past the end read as null, while a time
             * past the end throws.
             */
            Measurement(byte[] record) {
                bytes = record;
                byte flags = record[0];

                // UINT8
                if ((flags & 1) == 0) {
                    // SI units
                    // UINT16 in kilograms with a resolution of 0.005.
                    unit = Unit.Weight.Kilograms;
                } else {
                    // Imperial units
                    // UINT16 in pounds with a resolution of 0.01.
                    unit = Unit.Weight.Pounds;
                }

                hasDate = (flags & 2) > 0;
                hasUserId = (flags & 4) > 0;
                hasHeight = (flags & 8) > 0;

                int offset = 3;
                unscaledWeight = BLEStandard.Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_UINT16, 1);
                if (hasDate) {
                    date = DateTime.parseOrNull(3, record);
                    offset += DateTime.BYTE_SIZE;
                } else {
                    date = null;
                }

                if (hasUserId) {
                    userId = Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_UINT8, offset);
                    offset++;
                }

                if (hasHeight) {
                    // Bit 3 gates both BMI and height.
                    bmi = Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_UINT16, offset);
                    offset += 2;

                    height = Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_UINT16, offset);
                }
            }

            BigDecimal getScaledBMI() {
                // Resolution 0.1: raw 245 gives 24.5. bmi is null unless flag bit 3 was set.
                return bmi.movePointLeft(1);
            }

            BigDecimal getScaledWeight() {
                if (unit == Unit.Weight.Kilograms) {
                    // Resolution 0.005: raw 14000 × 5 = 70000, moved three places gives 70.000,
                    // stripped to 70.
                    return unscaledWeight.multiply(new BigDecimal("5")).movePointLeft(3).stripTrailingZeros();
                } else {
                    // Resolution 0.01: raw 15432 gives 154.32.
                    return unscaledWeight.movePointLeft(2).stripTrailingZeros();
                }
            }

            /**
             * Convert this record into a {@link Weight} record
             *
             * @return the {@link Weight} record generated from this measurement
             */
            Weight toRecord(BluetoothPeripheral parent) {

                Weight record = new Weight(parent);
                record.setWeightWithUnit(getScaledWeight(), unit);

                // Same rule as blood pressure: no flag means no timestamp, and a flagged but null
                // time means the current time.
                if (hasTimestamp()) {
                    if (getTimestamp() != null) {
                        record.setTimestamp(getTimestamp());
                    } else {
                        record.setTimestamp(new Date());
                    }
                }

                if (hasHeight && height != null) {
                    // Scaled down by 1000 and then up by 100, a net division by 10: raw 1750 gives
                    // 1.750 and then 175.0.
                    record.setHeight(Objects.requireNonNull(getScaledHeight()).movePointRight(2));
                    record.setBmi(getScaledBMI());
                }

                return record;
            }

            BigDecimal getScaledHeight() {
                if (height == null) {
                    return null;
                }
                return height.movePointLeft(3);
            }

            @Override
            public byte[] getData() {
                return bytes;
            }

            @Override
            public Date getTimestamp() {
                return date;
            }

            @Override
            public boolean hasTimestamp() {
                return hasDate;
            }
        }
    }

    /**
     * Constants for health thermometer service
     *
     */
    static final class HealthThermometer {
        static final String UUID = "1809";

        private HealthThermometer() {
        }

        /**
         * Values of the thermometer type field
         */
        interface HealthThermometerTypes {
            int TYPE_ARMPIT = 0x01;
            int TYPE_BODY = 0x02;
            int TYPE_EAR = 0x03;
            int TYPE_FINGER = 0x04;
            int TYPE_GASTRO_INTESTINAL_TRACT = 0x05;
            int TYPE_MOUTH = 0x06;
            int TYPE_RECTUM = 0x07;
            int TYPE_TOE = 0x08;
            int TYPE_TYMPANUM = 0x09;
        }

        /**
         * Constants for health thermometer measurements
         *
         */
        static final class Measurement implements BLEStandard.Measurement {
            static final String UUID = "2A1C";
            final Unit.Temperature temperatureUnit;
            private final boolean supportsTimestamp;
            final BigDecimal temperature;
            private final Date calendar;
            private final byte[] bytes;
            int thermometerType;

            /**
             * Layout: flags, FLOAT temperature at 1, a 7-byte time at 5 when bit 1 is set, then
             * the type byte when bit 2 is set.
             */
            Measurement(byte[] record) {
                bytes = record;
                byte flags = record[0];
                temperatureUnit = (flags & 1) == 0 ? Unit.Temperature.Celsius : Unit.Temperature.Fahrenheit;
                supportsTimestamp = (flags & 2) != 0;
                boolean hasThermometerType = (flags & 4) != 0;
                // Rounds twice, first to 2 decimals and then to 1, so 36.749 becomes 36.75 and
                // then 36.8. The stored scale is always 1.
                temperature = BLEStandard.Util.readBigDecimalFromCharacteristic(record, Util.FORMAT_FLOAT, 1).setScale(2, RoundingMode.HALF_UP).setScale(1, RoundingMode.HALF_UP);

                int offset = 5;
                if (hasTimestamp()) {
                    calendar = DateTime.parseOrNull(5, record);
                    offset += DateTime.BYTE_SIZE;
                } else {
                    calendar = null;
                }

                if (hasThermometerType) {
                    // Java bytes are signed, so type codes from 0x80 up come out negative.
                    // toRecord skips them, just as it skips 0 (the field absent).
                    thermometerType = record[offset];
                }
            }

            @Override
            public boolean isValid() {
                return temperature.compareTo(BigDecimal.ZERO) != 0;
            }

            /**
             * Create a {@link Biometrics} record from this
             *
             * @param parent The source of the health data that created this
             * @return {@link Biometrics} created from this
             */
            Biometrics toRecord(BluetoothPeripheral parent) {
                Biometrics biometrics = new Biometrics(parent);
                biometrics.setTemperatureWithUnit(temperature, temperatureUnit);

                if (hasTimestamp()) {
                    if (getTimestamp() != null) {
                        biometrics.setTimestamp(getTimestamp());
                    } else {
                        biometrics.setTimestamp(new Date());
                    }
                }

                if (thermometerType > 0) {
                    biometrics.getExtras().put("Thermometer Type", thermometerType);
                }
                return biometrics;
            }

            @Override
            public byte[] getData() {
                return bytes;
            }

            @Override
            public Date getTimestamp() {
                return calendar;
            }

            @Override
            public boolean hasTimestamp() {
                return supportsTimestamp;
            }

        }
    }

    /**
     * Functions for parsing bluetooth characteristics
     *
     */
    static class Util {
        final static byte[] SFLOAT_INFINITY = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x7FE).array();
        final static byte[] SFLOAT_NAN = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x7FF).array();
        final static byte[] SFLOAT_NRES = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x800).array();
        final static byte[] SFLOAT_FUTURE_USE = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x801).array();
        final static byte[] SFLOAT_NEGATIVE_INFINITY = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x802).array();
        private final static byte[] FLOAT_INFINITY = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x007FFFFE).array();
        private final static byte[] FLOAT_NAN = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x007FFFFF).array();
        private final static byte[] FLOAT_NRES = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x00800000).array();
        private final static byte[] FLOAT_FUTURE_USE = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x00800001).array();
        private final static byte[] FLOAT_NEGATIVE_INFINITY = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0x00800002).array();

        /**
         * Convert a float to a {@link BigDecimal}
         *
         * @param b0       Bits  7 to  0 of the mantissa
         * @param b1       Bits 15 to  8 of the mantissa
         * @param b2       Bits 23 to 16 of the mantissa
         * @param exponent The signed base-10 exponent
         * @return a {@link BigDecimal} parsed from a {@link Float} in byte form with the given parameters
         */
        static BigDecimal bytesToBigDecimal(byte b0, byte b1, byte b2, byte exponent) {

            if (Arrays.equals(FLOAT_INFINITY, new byte[]{b0, b1, b2, exponent})) {
                return new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE));
            } else if (Arrays.equals(FLOAT_NEGATIVE_INFINITY, new byte[]{b0, b1, b2, exponent})) {
                return new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE)).negate();
            } else if (Arrays.equals(FLOAT_NAN, new byte[]{b0, b1, b2, exponent})) {  // NaN
                return BigDecimal.ZERO;
            } else if (Arrays.equals(FLOAT_NRES, new byte[]{b0, b1, b2, exponent})) {  // NRes
                return BigDecimal.ZERO;
            } else if (Arrays.equals(FLOAT_FUTURE_USE, new byte[]{b0, b1, b2, exponent})) {  // Future range
                return BigDecimal.ZERO;
            }

            // The 24-bit signed mantissa comes from three little-endian bytes. The exponent is a
            // signed Java byte, so a negative value moves the point left. Example: 0x6E, 0x01,
            // 0x00 with exponent 0xFF gives 366 × 10^-1 = 36.6.
            int mantissa = unsignedToSigned((unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8) + (unsignedByteToInt(b2) << 16)), 24);
            return new BigDecimal(mantissa).movePointRight(exponent);
        }

        /**
         * Convert two bytes to a {@link BigDecimal}
         *
         * @param lsb Bits 7 to 0
         * @param msb Bits 15 to 8
         * @return a {@link BigDecimal} pulled from a byte representation of {@link Float}
         */
        static BigDecimal bytesToBigDecimal(byte lsb, byte msb) {

            // The reserved SFLOAT codes are stored little-endian, so they compare directly with
            // {lsb, msb}. Infinity becomes ±Float.MAX_VALUE, and NaN, NRes and the reserved code
            // become zero. Callers therefore always get a finite number and treat zero as "no
            // reading".
            if (Arrays.equals(SFLOAT_INFINITY, new byte[]{lsb, msb})) {
                return new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE));
            } else if (Arrays.equals(SFLOAT_NEGATIVE_INFINITY, new byte[]{lsb, msb})) {
                return new BigDecimal(String.format(Locale.US, "%f", Float.MAX_VALUE)).negate();
            } else if (Arrays.equals(SFLOAT_NAN, new byte[]{lsb, msb})) {  // NaN
                return BigDecimal.ZERO;
            } else if (Arrays.equals(SFLOAT_NRES, new byte[]{lsb, msb})) {  // NRes
                return BigDecimal.ZERO;
            } else if (Arrays.equals(SFLOAT_FUTURE_USE, new byte[]{lsb, msb})) {  // Future range
                return BigDecimal.ZERO;
            }

            // The mantissa is the low 12 bits (lsb plus the low nibble of msb), and the exponent
            // is the signed high nibble. Example: lsb 0x72, msb 0xF4 gives mantissa 0x472 = 1138
            // and exponent 0xF = -1, so the result is 113.8.
            int mantissa = unsignedToSigned((unsignedByteToInt(lsb) + ((unsignedByteToInt(msb) & 0x0F) << 8)), 12);
            int exponent = unsignedToSigned((unsignedByteToInt(msb) >> 4), 4);
            return new BigDecimal(mantissa).movePointRight(exponent);
        }

        /**
         * Convert two bytes holding a 16-bit SFLOAT to a float
         *
         * @param lsb Bits 7 to 0
         * @param msb Bits 15 to 8
         * @return the float value, or infinity or NaN for the special values
         */
        static float bytesToFloat(byte lsb, byte msb) {

            // Uses the same special codes as the BigDecimal version, but keeps infinity and NaN.
            // GlucoseReading tests for both.
            if (Arrays.equals(SFLOAT_INFINITY, new byte[]{lsb, msb})) {
                return Float.POSITIVE_INFINITY;
            } else if (Arrays.equals(SFLOAT_NEGATIVE_INFINITY, new byte[]{lsb, msb})) {
                return Float.NEGATIVE_INFINITY;
            } else if (Arrays.equals(SFLOAT_NAN, new byte[]{lsb, msb})
                    || Arrays.equals(SFLOAT_NRES, new byte[]{lsb, msb})
                    || Arrays.equals(SFLOAT_FUTURE_USE, new byte[]{lsb, msb})) {
                return Float.NaN;
            }

            int mantissa = unsignedToSigned((unsignedByteToInt(lsb) + ((unsignedByteToInt(msb) & 0x0F) << 8)), 12);
            int exponent = unsignedToSigned((unsignedByteToInt(msb) >> 4), 4);
            // The result is rounded to float precision. For example, 1138 × 10^-1 becomes the
            // float nearest 113.8.
            return (float) (mantissa * Math.pow(10.0, exponent));
        }

        /**
         * Convert four bytes holding a 32-bit FLOAT to a float
         *
         * @param b0       Bits  7 to  0 of the mantissa
         * @param b1       Bits 15 to  8 of the mantissa
         * @param b2       Bits 23 to 16 of the mantissa
         * @param exponent The signed base-10 exponent
         * @return the float value, or infinity or NaN for the special values
         */
        static float bytesToFloat(byte b0, byte b1, byte b2, byte exponent) {

            if (Arrays.equals(FLOAT_INFINITY, new byte[]{b0, b1, b2, exponent})) {
                return Float.POSITIVE_INFINITY;
            } else if (Arrays.equals(FLOAT_NEGATIVE_INFINITY, new byte[]{b0, b1, b2, exponent})) {
                return Float.NEGATIVE_INFINITY;
            } else if (Arrays.equals(FLOAT_NAN, new byte[]{b0, b1, b2, exponent})
                    || Arrays.equals(FLOAT_NRES, new byte[]{b0, b1, b2, exponent})
                    || Arrays.equals(FLOAT_FUTURE_USE, new byte[]{b0, b1, b2, exponent})) {
                return Float.NaN;
            }

            int mantissa = unsignedToSigned((unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8) + (unsignedByteToInt(b2) << 16)), 24);
            return (float) (mantissa * Math.pow(10.0, exponent));
        }

        private static Integer getIntValue(int formatType, int offset, byte[] characteristic) {
            int length = getTypeLen(formatType);
            // Returns null when the value would run past the end. For example, a UINT16 at offset
            // 3 needs an array of at least 5 bytes.
            if ((offset + length) > characteristic.length) return null;
            switch (formatType) {
                case FORMAT_UINT8:
                    return unsignedByteToInt(characteristic[offset]);
                case FORMAT_UINT16:
                    return unsignedBytesToInt(characteristic[offset], characteristic[offset + 1]);
                case FORMAT_UINT32:
                    return unsignedBytesToInt(characteristic[offset], characteristic[offset + 1],
                            characteristic[offset + 2], characteristic[offset + 3]);
                case FORMAT_SINT8:
                    return unsignedToSigned(unsignedByteToInt(characteristic[offset]), 8);
                case FORMAT_SINT16:
                    return unsignedToSigned(unsignedBytesToInt(characteristic[offset], characteristic[offset + 1]), 16);
                case FORMAT_SINT32:
                    return unsignedToSigned(unsignedBytesToInt(characteristic[offset], characteristic[offset + 1],
                            characteristic[offset + 2], characteristic[offset + 3]), 32);
            }

            return null;
        }

        /**
         * Parse byte array {@code characteristic} to a {@link BigDecimal} using the given method {@code formatType}
         *
         * @param characteristic The byte representation of the value to parse
         * @param formatType     The format the byte to which array is parsed
         * @param offset         The offset to begin parsing
         */
        static BigDecimal readBigDecimalFromCharacteristic(BluetoothGattCharacteristic characteristic, int formatType, int offset) {
            return readBigDecimalFromCharacteristic(characteristic, formatType, offset, false);
        }

        /**
         * Parse byte array {@code characteristic} to a {@link BigDecimal} using the given method {@code formatType}
         *
         * @param characteristic    The byte representation of the value to parse
         * @param formatType        The format the byte to which array is parsed
         * @param offset            The offset to begin parsing
         * @param reverseByteString If true, the byte string is reversed when read
         */
        static BigDecimal readBigDecimalFromCharacteristic(BluetoothGattCharacteristic characteristic, int formatType, int offset, boolean reverseByteString) {
            return readBigDecimalFromCharacteristic(characteristic.getValue(), formatType, offset, reverseByteString);
        }

        /**
         * Parse byte array {@code characteristic} to a {@link BigDecimal} using the given method {@code formatType}
         *
         * @param characteristic The byte representation of the value to parse
         * @param formatType     The format the byte to which array is parsed
         * @param offset         The offset to begin parsing
         */
        @SuppressWarnings("SameParameterValue")
        static BigDecimal readBigDecimalFromCharacteristic(byte[] characteristic, int formatType, int offset) {
            return readBigDecimalFromCharacteristic(characteristic, formatType, offset, false);
        }

        /**
         * Parse byte array {@code characteristic} to a {@link BigDecimal} using the given method {@code formatType}
         *
         * @param characteristic    The byte representation of the value to parse
         * @param formatType        The format the byte to which array is parsed
         * @param offset            The offset to begin parsing
         * @param reverseByteString If true, the byte string is reversed when read
         */
        static BigDecimal readBigDecimalFromCharacteristic(byte[] characteristic, int formatType, int offset, boolean reverseByteString) {
            // With reverseByteString set, the bytes are swapped in place in the caller's array.
            // The array stays swapped after the call, so a later read of the same span sees the
            // swapped order. A span running past the end throws ArrayIndexOutOfBoundsException,
            // which is not caught here.
            try {
                if (reverseByteString) {
                    switch (formatType) {
                        case FORMAT_UINT32:
                        case FORMAT_SINT32:
                        case FORMAT_FLOAT: {
                            byte tmp = characteristic[offset];
                            characteristic[offset] = characteristic[offset + 3];
                            characteristic[offset + 3] = tmp;
                            tmp = characteristic[offset + 1];
                            characteristic[offset + 1] = characteristic[offset + 2];
                            characteristic[offset + 2] = tmp;
                            break;
                        }
                        case FORMAT_UINT16:
                        case FORMAT_SINT16:
                        case FORMAT_SFLOAT: {
                            byte tmp = characteristic[offset];
                            characteristic[offset] = characteristic[offset + 1];
                            characteristic[offset + 1] = tmp;
                            break;
                        }
                    }
                }
                // For integer formats, a span past the end makes getIntValue return null. Unboxing
                // that null throws NullPointerException, which the catch turns into a null result.
                // SFLOAT and FLOAT index the array directly, so a short array throws
                // ArrayIndexOutOfBoundsException instead.
                switch (formatType) {
                    case FORMAT_UINT8:
                    case FORMAT_UINT16:
                    case FORMAT_UINT32:
                    case FORMAT_SINT8:
                    case FORMAT_SINT16:
                    case FORMAT_SINT32:
                        return new BigDecimal(getIntValue(formatType, offset, characteristic)).stripTrailingZeros();
                    case FORMAT_SFLOAT:
                        return bytesToBigDecimal(characteristic[offset], characteristic[offset + 1]);
                    case FORMAT_FLOAT:
                        return bytesToBigDecimal(characteristic[offset], characteristic[offset + 1], characteristic[offset + 2], characteristic[offset + 3]);
                }
                // An unrecognised format code yields zero, not null.
                return new BigDecimal("0").stripTrailingZeros();
            } catch (NullPointerException e) {
                // A null array also lands here. Callers must therefore handle a null result as
                // well as zero.
                BelnovelLog.e(e);
                return null;
            }
        }

        // Format types; the low nibble is the length of the value in bytes
        private static final int FORMAT_UINT8 = 0x11;
        private static final int FORMAT_UINT16 = 0x12;
        private static final int FORMAT_UINT32 = 0x14;
        private static final int FORMAT_SINT8 = 0x21;
        private static final int FORMAT_SINT16 = 0x22;
        private static final int FORMAT_SINT32 = 0x24;
        private static final int FORMAT_SFLOAT = 0x32;        // 16-bit (12-bit mantissa + 4-bit exponent)
        private static final int FORMAT_FLOAT = 0x34;

        private static int unsignedByteToInt(byte b) {
            return b & 0xFF;
        }

        private static int unsignedBytesToInt(byte b0, byte b1) {
            return unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8);
        }

        private static int unsignedBytesToInt(byte b0, byte b1, byte b2, byte b3) {
            // The result is a Java int, so UINT32 values from 0x80000000 up come back negative.
            return unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8) + (unsignedByteToInt(b2) << 16) + (unsignedByteToInt(b3) << 24);
        }

        private static int getTypeLen(int formatType) {
            return formatType & 0xF;
        }

        /**
         * Reads the low size bits as two's complement of that width. 1 << size - 1 parses as 1 <<
         * (size - 1). With size 12: 0x7FF stays 2047, 0x800 gives -2048 and 0xFFF gives -1.
         */
        private static int unsignedToSigned(int unsigned, int size) {
            if ((unsigned & (1 << size - 1)) != 0) {
                unsigned = -1 * ((1 << size - 1) - (unsigned & ((1 << size - 1) - 1)));
            }
            return unsigned;
        }
    }

    /**
     * Date and time formats used throughout the bluetooth profile
     *
     */
    static final class DateTime {
        static final int BYTE_SIZE = 7;
        static final String UUID = "2A08";

        static byte[] get(Date date) {
            //YEAR
            //UINT16
            char mYear;

            //UINT8
            char mMonth; //1-12 January = 1.
            char mDay;
            char mHour;
            char mMinute;
            char mSecond;

            // A null date encodes the current time. All fields come from the default time zone.
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            if (date != null) {
                calendar.setTime(date);
            }

            // Together with the next line this yields year & 0xFFFF. It is later written low byte
            // first: 2024 gives 0xE8, 0x07.
            mYear = (char) (calendar.get(Calendar.YEAR) & 255);
            mYear = (char) ((mYear) | (calendar.get(Calendar.YEAR) & 65280));
            // Calendar months start at 0, while the wire format starts at 1.
            mMonth = (char) (calendar.get(Calendar.MONTH) + 1);
            mDay = (char) (calendar.get(Calendar.DAY_OF_MONTH));

            mHour = (char) (calendar.get(Calendar.HOUR_OF_DAY));
            mMinute = (char) (calendar.get(Calendar.MINUTE));
            mSecond = (char) (calendar.get(Calendar.SECOND));

            // Always returns 7 bytes, matching BYTE_SIZE.
            return new byte[]{(byte) mYear, (byte) ((mYear & 0xff00) >> 8), (byte) mMonth, (byte) mDay,
                    (byte) mHour, (byte) mMinute, (byte) mSecond};
        }

        static Date parse(int offset, BluetoothGattCharacteristic characteristic) {
            return parse(offset, characteristic.getValue());
        }

        /**
         * Only the all-zero date becomes null here. Index errors still propagate to the caller.
         */
        static Date parseOrNull(int offset, byte[] bytes) {
            try {
                return parse(offset, bytes);
            } catch (IllegalArgumentException e) {
                BelnovelLog.w(e.getMessage());
                return null;
            }
        }

        /**
         * Convert a time value represented by bytes into a date value
         *
         * @param offset The index in {@code bytes} at which the time is located
         * @param bytes  The byte representation of the date time
         * @return a {@link Date} object represented by the time data beginning at {@code offset} in a bytes
         */
        static Date parse(int offset, byte[] bytes) throws IllegalArgumentException {
            // The loop only checks that the seven bytes are not all zero. The first nonzero byte
            // triggers a full parse starting at offset. The array must hold seven bytes from
            // offset, otherwise ArrayIndexOutOfBoundsException escapes.
            for (int i = 0; i < BYTE_SIZE; i++) {
                if (bytes[i + offset] != 0) {
                    // Fields are interpreted in the default time zone. Calendar is lenient by
                    // default, so out-of-range fields roll over instead of throwing.
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());

                    char mYearLowByte = (char) (bytes[offset] & 255);
                    // The year is a little-endian UINT16: bytes 0xE8, 0x07 give 2024.
                    char mYear = (char) ((mYearLowByte) | (char) ((bytes[offset + 1] & 255) * (1 << 8)));
                    // Wire months run 1 to 12 and Calendar months start at 0. A month byte of 0 is
                    // clamped to January.
                    char mMonth = (char) Math.max((bytes[offset + 2] & 255) - 1, 0);
                    char mDay = (char) (bytes[offset + 3] & 255);
                    char mHour = (char) (bytes[offset + 4] & 255);
                    char mMinute = (char) (bytes[offset + 5] & 255);
                    char mSecond = (char) (bytes[offset + 6] & 255);

                    //noinspection MagicConstant
                    calendar.set(mYear, mMonth, mDay, mHour, mMinute, mSecond);
                    // Clears the milliseconds the Calendar kept from the current time, so equal
                    // bytes always give equal Dates.
                    calendar.set(Calendar.MILLISECOND, 0);
                    return calendar.getTime();
                }
            }
            throw new IllegalArgumentException("Must use a non 0 date");
        }
    }

    /**
     * Blue tooth constants and functions describing pulse oximetry readings
     */
    static final class PulseOximeter {
        /**
         * Unlike the other services here, this holds a full UUID built from the 16-bit code rather
         * than the code string.
         */
        static final UUID uuid = CompatBluetoothUuid.getUUIDfrom16BitCode("1822");

        /**
         * Measurement class for bluetooth pulse oximeter
         */
        static class Measurement implements BLEStandard.Measurement {
            final BigDecimal measurement;
            final BigDecimal pulse;
            static final UUID UUID = CompatBluetoothUuid.getUUIDfrom16BitCode("2A5E");
            private final boolean hasTimestamp;
            private final Date timestamp;
            private final byte[] bytes;

            Measurement(byte[] record) {
                bytes = record;
                byte flags = record[0];
                hasTimestamp = (flags & 1) != 0;
                measurement = BLEStandard.Util.bytesToBigDecimal(record[1], record[2]);
                pulse = BLEStandard.Util.bytesToBigDecimal(record[3], record[4]);

                // When flagged, the timestamp is read at offset 5, after the two SFLOATs at 1 and
                // 3.
                if (hasTimestamp()) {
                    timestamp = BLEStandard.DateTime.parseOrNull(5, record);
                } else {
                    timestamp = null;
                }
            }

            Biometrics toRecord(BluetoothPeripheral parent) {
                Biometrics record = new Biometrics(parent);
                record.setSpo2(measurement);
                record.setRestingHeartrate(pulse);

                if (hasTimestamp()) {
                    if (getTimestamp() != null) {
                        record.setTimestamp(getTimestamp());
                    } else {
                        record.setTimestamp(new Date());
                    }
                }

                return record;
            }

            @Override
            public byte[] getData() {
                return bytes;
            }

            @Override
            public Date getTimestamp() {
                return timestamp;
            }

            @Override
            public boolean hasTimestamp() {
                return hasTimestamp;
            }
        }
    }
}
