/*
 * Keeps SessionData in memory, loaded once from the serializer when constructed, and serves
 * records, image files, the image-record map, the stored user and Bluetooth peripheral data from
 * it. Most mutators change memory only; save writes the whole SessionData through the serializer,
 * while storeUser and removeStoredUser save on their own. clear empties the queues and maps,
 * deletes image files and clears the serializer.
 */
package com.belnovel.mobile;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BitmapUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

final class SessionStorageImpl implements SessionStorage, UserStorage {

    private final SessionDataSerializer serializer;
    private final SessionData sessionData;
    private final Context context;

    SessionStorageImpl(@NonNull final Context context, @NonNull final SessionDataSerializer serializer) {
        // Keeps the application context, so storage does not hold on to a shorter-lived context
        // passed by the caller.
        this.context = context.getApplicationContext();
        this.serializer = serializer;
        sessionData = serializer.read();
    }

    @Override
    public Queue<Record> getQueuedRecords() {
        return sessionData.getRecords();
    }

    @Override
    public Record getRecord(final String recordId) {
        // Linear scan that returns the first record whose identifier equals recordId, or null.
        // recordId must be non-null because equals is called on it.
        for (final Record record : sessionData.getRecords()) {
            if (recordId.equals(record.getIdentifier())) {
                return record;
            }
        }
        return null;
    }

    @Override
    public boolean putRecord(@NonNull final Record record) {
        // Removing by identifier first keeps one entry per identifier; the return value is false
        // in every case.
        removeRecord(record);
        sessionData.getRecords().add(record);
        return false;
    }

    @Override
    public boolean removeRecord(@NonNull final Record record) {
        for (final Record r : sessionData.getRecords()) {
            if (r.getIdentifier().equals(record.getIdentifier())) {
                // Returning right after the removal means the loop never continues over the
                // changed queue.
                return sessionData.getRecords().remove(r);
            }
        }
        return false;
    }

    @Override
    public File saveImageForRecord(@NonNull final Record record, @NonNull final Bitmap image) {
        // Writes the bitmap to app-private storage through BitmapUtil and returns the file; it
        // does not add the file to the image map.
        return BitmapUtil.saveBitmapToPrivateStorage(context, image);
    }

    @Override
    public File getImage(final String imageId) {
        return sessionData.getImageQueue().get(imageId);
    }

    @Override
    public boolean deleteFile(final String imageId) {
        final File image = getImage(imageId);
        // False when no file is mapped or the delete fails. The map entry stays, and SessionQueue
        // removes it separately.
        return image != null && image.delete();
    }

    @Override
    public Map<String, Record> getImageRecordQueue() {
        return sessionData.getImageRecordQueue();
    }

    @Override
    public void save() {
        // Synchronizing on this serializes concurrent writes. An IOException is logged and not
        // thrown, so in-memory state carries on even if the write failed.
        synchronized (this) {
            try {
                serializer.write(sessionData);
            } catch (final IOException e) {
                BelnovelLog.e(e);
            }
        }
    }

    @Override
    public Map<String, File> getRecordImageMap() {
        // Same map that getImage reads, keyed by record identifier.
        return sessionData.getImageQueue();
    }

    @Nullable
    @Override
    public User getStoredUser() {
        return sessionData.getUser();
    }

    @Override
    public void storeUser(@NonNull final User user) {
        sessionData.setUser(user);
        save();
    }

    @Nullable
    @Override
    public User removeStoredUser() {
        // Returns the previous user, which may be null.
        final User storedUser = getStoredUser();
        sessionData.setUser(null);
        save();
        return storedUser;
    }

    @Nullable
    @Override
    public ConcurrentHashMap<String,ConcurrentHashMap<String,Object>> getDataForBluetoothPeripheralID(@Nullable Integer bluetoothPeripheralID) {
        return sessionData.getDataForBluetoothPeripheralID(bluetoothPeripheralID);
    }

    @Override
    public void setDataForBluetoothPeripheral(@Nullable Integer bluetoothPeripheralID, @Nullable ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> bluetoothDataMap) {
        // Changes memory only, so it needs a later save to persist.
        sessionData.setDataForBluetoothPeripheral(bluetoothPeripheralID, bluetoothDataMap);
    }

    @Override
    public void clear() {
        getQueuedRecords().clear();
        getImageRecordQueue().clear();
        // Files are deleted before the map is cleared, because the map holds the only references
        // to them.
        for (final File image : getRecordImageMap().values()) {
            image.delete();
        }
        getRecordImageMap().clear();
        serializer.clear();
    }
}
