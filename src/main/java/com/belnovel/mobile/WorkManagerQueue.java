/*
 * Queues records on WorkManager, so they are sent once the device has a network connection. Each
 * record is first stored with its optional image under the shared lock and saved. Then a chain is
 * enqueued in which a RecordWorker request, and for a record with an image a MediaWorker request
 * after it, carries only the record's identifier. Every request gets the class-name tag, which
 * lets clear cancel them all before it wipes the storage.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.belnovel.mobile.record.Record;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Executor;

/**
 * Sends queued records with WorkManager, so they go out once the device is online, also after the
 * app was closed. A record's image is uploaded after the record, once the server has given it an
 * ID. Workers find their record in the session storage by its identifier.
 */
final class WorkManagerQueue extends SessionQueue {

    /**
     * The input-data key under which each work request carries the record's identifier.
     */
    static final String KEY_RECORD_ID = "activityId";

    private final WorkManager workManager;

    WorkManagerQueue(@NonNull SessionStorage sessionStorage, @NonNull WorkManager workManager,
                     @NonNull Executor backgroundExecutor, @NonNull Executor callbackExecutor) {
        super(sessionStorage, backgroundExecutor, callbackExecutor);
        this.workManager = workManager;
    }

    @Override
    void queueRecords(@NonNull Collection<Record> records) {
        // Each record is queued with no image, so each one gets its own separate chain of work.
        for (final Record record : records) {
            queueRecord(record, null);
        }
    }

    @Override
    void queueRecord(@NonNull Record record, @Nullable Bitmap image) {
        // The storage writes and the enqueueing run on the background executor, and the caller
        // returns at once.
        backgroundExecutor.execute(() -> {
            final boolean hasImage;
            // The inherited lock keeps these storage changes from interleaving with other storage
            // access under the same lock, such as the one in clear.
            synchronized (lock) {
                sessionStorage.putRecord(record);
                // A null image, or a save that returns no file, counts as a record without an
                // image, and then no media work is added.
                File imageFile = image == null ? null : sessionStorage.saveImageForRecord(record, image);
                hasImage = imageFile != null;
                if (hasImage) {
                    // Both maps use the record's identifier as key, the same value the workers
                    // receive as input.
                    sessionStorage.getRecordImageMap().put(record.getIdentifier(), imageFile);
                    sessionStorage.getImageRecordQueue().put(record.getIdentifier(), record);
                }
                // The storage is saved before any work is enqueued, so a worker that starts at
                // once can already find the record by its identifier.
                sessionStorage.save();
            }

            WorkContinuation work = workManager.beginWith(workRequest(RecordWorker.class, record));
            if (hasImage) {
                // WorkManager runs the media upload only after the record work has succeeded.
                work = work.then(workRequest(MediaWorker.class, record));
            }
            work.enqueue();
        });
    }

    @Override
    void clear() {
        // The work is cancelled first, so no queued worker runs against storage that is being
        // cleared.
        workManager.cancelAllWorkByTag(WorkManagerQueue.class.getName());
        synchronized (lock) {
            sessionStorage.clear();
        }
    }

    /**
     * Every request carries the record identifier, needs a connected network and is tagged with
     * this class's name, which clear relies on.
     */
    private static OneTimeWorkRequest workRequest(Class<? extends androidx.work.ListenableWorker> worker, Record record) {
        return new OneTimeWorkRequest.Builder(worker)
                .setInputData(new Data.Builder().putString(KEY_RECORD_ID, record.getIdentifier()).build())
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(WorkManagerQueue.class.getName())
                .build();
    }
}
