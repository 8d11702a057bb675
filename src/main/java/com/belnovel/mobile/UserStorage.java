package com.belnovel.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the user of the current session on the device, with the data its Bluetooth peripherals keep
 * between readings.
 */
interface UserStorage {

    @Nullable
    User getStoredUser();

    void storeUser(@NonNull User user);

    /**
     * @return the user that was stored, if any
     */
    @Nullable
    User removeStoredUser();

    @Nullable
    ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(@Nullable Integer bluetoothPeripheralID);

    void setDataForBluetoothPeripheral(@Nullable Integer bluetoothPeripheralID,
                                       @Nullable ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> bluetoothDataMap);
}
