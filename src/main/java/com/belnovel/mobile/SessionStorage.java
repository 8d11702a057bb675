package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Record;

import java.io.File;
import java.util.Map;
import java.util.Queue;

/**
 * The session state kept on the device: the records waiting to be sent and the images waiting to
 * be uploaded with their records. Changes are written by {@link #save()}.
 */
interface SessionStorage {

    Queue<Record> getQueuedRecords();

    @Nullable
    Record getRecord(String recordId);

    boolean putRecord(@NonNull Record record);

    boolean removeRecord(@NonNull Record record);

    File saveImageForRecord(@NonNull Record record, @NonNull Bitmap image);

    @Nullable
    File getImage(String imageId);

    boolean deleteFile(String imageId);

    /**
     * Records whose image is still to be uploaded, by record identifier.
     */
    Map<String, Record> getImageRecordQueue();

    /**
     * Image files by record identifier.
     */
    Map<String, File> getRecordImageMap();

    void save();

    void clear();
}
