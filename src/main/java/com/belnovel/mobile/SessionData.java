/*
 * Keeps a signed-in session's state in one serializable object: a first-in, first-out queue of
 * records, two string-keyed maps of records and image files, per-peripheral Bluetooth data, and
 * the user. The collections are concurrent, so threads may read and change them without a shared
 * lock. Each getter hands out the live collection rather than a copy.
 */
package com.belnovel.mobile;

import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Everything a session keeps between app runs; a {@link SessionDataSerializer} writes it.
 */
public final class SessionData implements Serializable {

    /**
     * Changing this value makes data serialized under the old one fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private final Queue<Record> records = new ConcurrentLinkedQueue<>();
    private final Map<String, Record> imageRecordQueue = new ConcurrentHashMap<>();
    private final Map<String, File> imageQueue = new ConcurrentHashMap<>();
    private final Map<Integer, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>> bluetoothData =
            new ConcurrentHashMap<>();
    private User user;

    Queue<Record> getRecords() {
        return records;
    }

    Map<String, Record> getImageRecordQueue() {
        return imageRecordQueue;
    }

    Map<String, File> getImageQueue() {
        return imageQueue;
    }

    @Nullable
    User getUser() {
        return user;
    }

    void setUser(@Nullable User user) {
        this.user = user;
    }

    @Nullable
    ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(@Nullable Integer bluetoothPeripheralID) {
        // ConcurrentHashMap rejects null keys, so a null ID answers null before any lookup.
        return bluetoothPeripheralID == null ? null : bluetoothData.get(bluetoothPeripheralID);
    }

    /**
     * A null map removes the peripheral's data.
     */
    void setDataForBluetoothPeripheral(@Nullable Integer bluetoothPeripheralID,
                                       @Nullable ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> bluetoothDataMap) {
        if (bluetoothPeripheralID == null) {
            return;
        }
        if (bluetoothDataMap == null) {
            // ConcurrentHashMap cannot hold null values, so a null map removes the entry instead
            // of being put.
            bluetoothData.remove(bluetoothPeripheralID);
        } else {
            bluetoothData.put(bluetoothPeripheralID, bluetoothDataMap);
        }
    }
}
