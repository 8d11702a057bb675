package com.belnovel.mobile.record;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The Intraday Record type allows you to receive data at a higher frequency than the other record types.  
 * There are some additional attributes and additional methods to access the data points.
 */
public final class Intraday extends Record implements Serializable {

    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    @Expose
    @SerializedName(value = "data_points")
    private List<DataPoint> dataPoints;

    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    @Expose
    @SerializedName(value = "intraday_device")
    private IntradayDevice intradayDevice;

    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    @Expose
    @SerializedName(value = "range")
    private IntradayRange range;

    /**
     * Final and set only by the no-arg constructor, so every Intraday built in code reports type
     * "steps".
     */
    @SuppressWarnings("FieldCanBeLocal")
    @Expose
    @SerializedName(value = "type")
    private final String type;

    @SuppressWarnings("FieldCanBeLocal")
    @Expose
    @SerializedName(value = "unit")
    private final String unit;

    /**
     * Inner class representing one particular data point within the list of data points.
     */
    public static class DataPoint implements Serializable {
        /**
         * Leaves every field null until reflection or a caller fills it.
         */
        @SuppressWarnings("unused")
        public DataPoint() { }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("DataPoint{");
            sb.append("recordId='").append(recordId).append('\'');
            sb.append(", startTime=").append(startTime);
            sb.append(", endTime=").append(endTime);
            sb.append(", value=").append(value);
            sb.append('}');
            return sb.toString();
        }

        @Expose
        @SerializedName(value = "record_id")
        private String recordId;
        /**
         * Uses the same JSON keys "start" and "end" as IntradayRange.
         */
        @Expose
        @SerializedName(value = "start")
        private ZonedDateTime startTime;
        @Expose
        @SerializedName(value = "end")
        private ZonedDateTime endTime;
        /**
         * getDataPointTotal reads this as a Number, so points in a summed record must hold numeric
         * values. A null value there throws NullPointerException.
         */
        @Expose
        @SerializedName(value = "value")
        private Object value;


        @SuppressWarnings("unused")
        public DataPoint(String recordId, ZonedDateTime startTime, ZonedDateTime endTime, Object value) {
            this.recordId = recordId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.value = value;
        }

        public ZonedDateTime getEndTime() {
            return endTime;
        }

        @SuppressWarnings("WeakerAccess")
        public String getRecordId() {
            return recordId;
        }

        public ZonedDateTime getStartTime() {
            return startTime;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * Inner class describing the device from which the data originates. Not included for all devices.
     */
    public static final class IntradayDevice implements Serializable {
        /**
         * Leaves every field null. Any of them may also be absent after deserialisation.
         */
        public IntradayDevice() { }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("IntradayDevice{");
            sb.append("id='").append(id).append('\'');
            sb.append(", manufacturer='").append(manufacturer).append('\'');
            sb.append(", model='").append(model).append('\'');
            sb.append(", type='").append(type).append('\'');
            sb.append(", softwareVersion='").append(softwareVersion).append('\'');
            sb.append('}');
            return sb.toString();
        }

        @Expose
        @SerializedName(value = "id")
        private String id;
        @Expose
        @SerializedName(value = "manufacturer")
        private String manufacturer;
        @Expose
        @SerializedName(value = "model")
        private String model;
        @Expose
        @SerializedName(value = "type")
        private String type;
        @Expose
        @SerializedName(value = "software_version")
        private String softwareVersion;

        /**
         * Constructor that initializes the IntradayDevice object
         * @param id The local ID of the device as identified by the manufacturer.
         * @param manufacturer The manufacturer of the device.
         * @param model The specific model of the given manufacturer.
         * @param type   A name for the type of device. Examples include “Activity”, “Sleep”, “Blood Pressure”, “Thermometer”, “Scale”, “Glucometer”, “Airspirometer,” etc.
         * @param softwareVersion   The version of the software used for the device.
         */
        @SuppressWarnings("unused")
        public IntradayDevice(String id, String manufacturer, String model, String type, String softwareVersion) {
            this.id = id;
            this.manufacturer = manufacturer;
            this.model = model;
            this.type = type;
            this.softwareVersion = softwareVersion;
        }

        /**
         * The local ID of the device as identified by the manufacturer.
         * @return     the value of id
         */
        public String getId() {
            return id;
        }

        /**
         * The manufacturer of the device.
         * @return manufacturer
         */
        public String getManufacturer() {
            return manufacturer;
        }

        /**
         * The specific model of the given manufacturer.
         * @return     the value of model
         */
        public String getModel() {
            return model;
        }

        /**
         * The version of the software used for the device.
         * @return softwareVersion
         */
        public String getSoftwareVersion() {
            return softwareVersion;
        }

        /**
         * A name for the type of device. Examples include “Activity”, “Sleep”, “Blood Pressure”, “Thermometer”, “Scale”, “Glucometer”, “Airspirometer,” etc.
         * @return     type
         */
        public String getType() {
            return type;
        }
    }

    /**
     * Inner class to describe the start and end times of the list of data points.
     */
    @SuppressWarnings("ALL")
    public static final class IntradayRange implements Serializable {
        @Expose
        @SerializedName(value = "start")
        private ZonedDateTime startTime;
        @Expose
        @SerializedName(value = "end")
        private ZonedDateTime endTime;

        /**
         * Constructor that allows you to initialize a new instance of the IntradayRange.
         * @param startTime The start time for the Intraday data
         * @param endTime   The end time for the Intraday data.
         */
        public IntradayRange(ZonedDateTime startTime, ZonedDateTime endTime) {
            // Neither time is checked, so either may be null and start is not required to precede
            // end.
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("IntradayRange{");
            sb.append("startTime=").append(startTime);
            sb.append(", endTime=").append(endTime);
            sb.append('}');
            return sb.toString();
        }

        /**
         * The time the Intraday data ends.
         * @return     the value of endTime
         */
        public ZonedDateTime getEndTime() {
            return endTime;
        }

        /**
         * The time the Intraday data starts.
         * @return     the value of startTime
         */
        public ZonedDateTime getStartTime() {
            return startTime;
        }

        /**
         * The time the Intraday data ends.
         * @param endTime the new value of endTime
         */
        public void setEndTime(ZonedDateTime endTime) {
            this.endTime = endTime;
        }

        /**
         * The time the Intraday data starts.
         * @param startTime the new value of startTime
         */
        public void setStartTime(ZonedDateTime startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Constructor that allows you to instantiate an instance of the Intraday data.
     */
    public Intraday() {
        super();

        // Starts empty, so getDataPointTotal returns 0 and toString lists no points until points
        // are added or set.
        this.dataPoints = new ArrayList<>();
        // type and unit are fixed to steps counted as "count", which is what getDataPointTotal's
        // sum assumes.
        this.type = "steps";
        this.unit = "count";
        this.setRecordType(Record.RecordType.Intraday);
    }

    /**
     * This method allows you to quickly get a sum of all the data points.
     * @return      an integer representing the total steps since the beginning of the intraday data.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public int getDataPointTotal() {
        // The sum is an int, so a total past Integer.MAX_VALUE wraps negative. For example, values
        // 3, 5 and 2 give 10.
        int steps = 0;

        for (DataPoint dataPoint : dataPoints) {
            steps += ((Number)dataPoint.getValue()).intValue();
        }

        return steps;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Intraday{");
        sb.append("range=").append(range);
        sb.append(", intradayDevice=").append(intradayDevice);
        sb.append(", type='").append(type).append('\'');
        sb.append(", unit='").append(unit).append('\'');

        // Each point is appended as its own "dataPoint=" entry rather than as one list.
        for (Intraday.DataPoint dataPoint : dataPoints)
            sb.append(", dataPoint=").append(dataPoint);

        sb.append('}');
        return sb.toString();
    }

    /**
     * The data points that have been accumulated for this Intraday record.
     * @return     dataPoints
     */
    public List<DataPoint> getDataPoints() {
        // Returns the live list, so changes made by the caller show up in this record.
        return dataPoints;
    }

    /**
     * The IntradayDevice element describes the device that contributed this Intraday data.
     * @return     The value of intradayDevice
     */
    public IntradayDevice getIntradayDevice() {
        return intradayDevice;
    }

    /**
     * The object represents the start and end times for the Intraday data.
     * @return     intradayRange
     */
    public IntradayRange getRange() {
        return range;
    }

    /**
     * The data points that have been accumulated for this Intraday record.
     * @param dataPoints the new List<DataPoint>
     */
    public void setDataPoints(List<DataPoint> dataPoints) {
        // Stores the given list itself. A null list makes getDataPointTotal and toString throw
        // NullPointerException.
        this.dataPoints = dataPoints;
    }

    /**
     * The IntradayDevice element describes the device that contributed this Intraday data.
     * @param intradayDevice the new IntradayDevice
     */
    public void setIntradayDevice(IntradayDevice intradayDevice) {
        this.intradayDevice = intradayDevice;
    }

    /**
     * The object represents the start and end times for the Intraday data.
     * @param intradayRange the new IntradayRange
     */
    public void setRange(IntradayRange intradayRange) {
        this.range = intradayRange;
    }
}
