package com.belnovel.mobile.ble;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belnovel.mobile.Peripheral;
import com.belnovel.mobile.Session;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BluetoothPeripheral contains information related to a specific peripheral that is read over
 * Bluetooth LE
 *
 * @see Peripheral for base class information
 */
public class BluetoothPeripheral extends Peripheral {

    @Expose
    @SerializedName("characteristic")
    private UUID characteristic;

    @Expose
    @SerializedName("readingTimeoutInterval")
    private int readingTimeoutInterval;

    @Expose
    @SerializedName("connectionTimeoutInterval")
    private int connectionTimeoutInterval;

    @Expose
    @SerializedName("requiresOSPairing")
    private boolean requiresOSPairing;

    /**
     * Get supported peripherals
     *
     * @return The peripherals the Bluetooth module supports for the current licence
     */
    public static List<BluetoothPeripheral> getSupportedPeripherals() {
        return BelnovelBluetoothInitializer.Companion.getBluetoothComponent().getSupportedPeripherals();
    }

    public BluetoothPeripheral() {
        super(Peripheral.ConnectionType.BT);
    }

    @Override
    protected void copy(Peripheral p) {
        super.copy(p);
        BluetoothPeripheral ble = (BluetoothPeripheral) p;
        characteristic = ble.characteristic;
        readingTimeoutInterval = ble.readingTimeoutInterval;
        connectionTimeoutInterval = ble.connectionTimeoutInterval;
        requiresOSPairing = ble.requiresOSPairing;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof BluetoothPeripheral;
    }

    /**
     * @return UUID of the characteristic that carries this peripheral's readings
     */
    public UUID getCharacteristic() {
        return characteristic;
    }

    /**
     * @return seconds to wait for a reading
     */
    public int getReadingTimeoutInterval() {
        return readingTimeoutInterval;
    }

    /**
     * @return seconds to wait for a connection
     */
    public int getConnectionTimeoutInterval() {
        return connectionTimeoutInterval;
    }

    /**
     * @return true if the device must be bonded by the OS before it can be read
     */
    public boolean getRequiresOSPairing() {
        return requiresOSPairing;
    }

    /**
     * Data stored in the session for the device of this peripheral type at the given address
     *
     * @param address Bluetooth address of the device
     * @return the stored data, or null if there is none
     */
    @Nullable
    public ConcurrentHashMap<String, Object> getSessionData(String address) {
        ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> devices =
                Session.getInstance(BelnovelBluetoothInitializerKt.getAppContext()).getDataForBluetoothPeripheralID(getPeripheralID());
        return devices == null ? null : devices.get(address);
    }

    /**
     * Stores data in the session for the device of this peripheral type at the given address
     *
     * @param address Bluetooth address of the device
     * @param data    data to store; null removes the device's data
     */
    public void setSessionData(String address, @Nullable ConcurrentHashMap<String, Object> data) {
        Session session = Session.getInstance(BelnovelBluetoothInitializerKt.getAppContext());
        ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> devices =
                session.getDataForBluetoothPeripheralID(getPeripheralID());
        if (devices == null) {
            devices = new ConcurrentHashMap<>();
        }
        if (data == null) {
            devices.remove(address);
        } else {
            devices.put(address, data);
        }
        session.setDataForBluetoothPeripheral(getPeripheralID(), devices);
    }
}
