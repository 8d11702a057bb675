/*
 * Describes a wearable or measuring device as read from JSON, with its ID, device type, model,
 * maker, image URL and disabled flag, plus a connection type set only in code. A static lookup
 * passes valid connection type and ID pairs to PeripheralFactory. Identity is the numeric ID
 * alone, so equals and hashCode ignore every other field.
 */
package com.belnovel.mobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * Provides representation of a peripheral used to sync data with various wearables
 */

public abstract class Peripheral implements Serializable {

    /**
     * Enumeration for describing type of peripheral to represent
     */
    public enum PeripheralType {
        /**
         * Gson maps an empty type string to None, whose display name is "UNKNOWN"; every other
         * constant's JSON name equals its display name.
         */
        @SerializedName("")
        None("UNKNOWN"),
        @SerializedName("Thermometer")
        Thermometer("Thermometer"),
        @SerializedName("Blood Pressure Monitor")
        BloodPressure("Blood Pressure Monitor"),
        @SerializedName("Heart Rate Monitor")
        HeartRate("Heart Rate Monitor"),
        @SerializedName("Glucose Meter")
        GlucoseMeter("Glucose Meter"),
        @SerializedName("Weight Scale")
        WeightScale("Weight Scale"),
        @SerializedName("Pulse Oximeter")
        PulseOximeter("Pulse Oximeter"),
        @SerializedName("INR Meter")
        INRMeter("INR Meter");

        final String name;

        PeripheralType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Enumeration describing how a peripheral is connected
     */
    public enum ConnectionType {
        /**
         * These constants have no SerializedName, so Gson reads and writes them by constant name,
         * such as "SHEALTH".
         */
        BT("BT", "Bluetooth"),
        SHEALTH("SHEALTH", "Samsung Health"),
        OCR("OCR", "OCR");

        private final String name;
        private final String longName;

        ConnectionType(String name, String longName) {
            this.name = name;
            this.longName = longName;
        }

        public String getLongName() {
            return longName;
        }

        public String getName() {
            return name;
        }
    }

    private static final long serialVersionUID = 0L;

    public static Peripheral getPeripheralForConnectionTypeAndId(String connectionType,
                                                                 int id) {
        // Returns null for a non-positive ID or a null or empty connection type, before the
        // factory is called.
        if (id <= 0 || connectionType == null || connectionType.isEmpty()) {
            return null;
        }

        return PeripheralFactory.getPeripheral(connectionType, id);
    }

    @Expose
    @SerializedName("id")
    private int peripheralID;

    @Expose
    @SerializedName("type")
    private PeripheralType peripheralType;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;

    @Expose
    @SerializedName("peripheralImageURL")
    private String imageUrl;

    @Expose
    @SerializedName("disabled")
    private boolean disabled;

    /**
     * This field has no Expose or SerializedName annotation; only the ConnectionType constructor
     * or copy sets it.
     */
    private ConnectionType connectionType = null;

    public Peripheral() {
        super();
    }

    /**
     * Copies every field, including connectionType, so a subclass can take over another
     * peripheral's values.
     */
    protected void copy(Peripheral device) {
        peripheralID = device.peripheralID;
        peripheralType = device.peripheralType;
        model = device.model;
        manufacturer = device.manufacturer;
        imageUrl = device.imageUrl;
        disabled = device.disabled;
        connectionType = device.connectionType;
    }

    /**
     * Checks whether another peripheral has the same peripheral ID as this one
     *
     * @param o - another peripheral to compare against
     * @return true if both peripherals have the same peripheral ID
     */
    @Override
    public boolean equals(Object o) {
        // Two peripherals with the same ID are equal even when their subclasses or other fields
        // differ, and hashCode returns the ID to stay consistent with this.
        return (o instanceof Peripheral && ((Peripheral) o).peripheralID == peripheralID);
    }

    @Override
    public int hashCode() {
        return peripheralID;
    }

    public String getName() {
        // A null manufacturer or model appears as the text "null" in the result.
        return manufacturer + " " + model;
    }

    /**
     * Returns this type of peripheral
     *
     * @return the type
     */
    public String getPeripheralType() {
        // This needs peripheralType to be set, whereas getType maps a missing type to None.
        return peripheralType.getName();
    }

    /**
     * Returns the {@link PeripheralType} describing this peripheral
     *
     * @return type - the type
     */
    public PeripheralType getType() {
        return peripheralType == null ? PeripheralType.None : peripheralType;
    }

    public Peripheral(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public int getPeripheralID() {
        return peripheralID;
    }

    public boolean isDisabled() {
        return disabled;
    }

}
