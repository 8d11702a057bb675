/*
 * Base class for the upload queue. It holds session storage, a background executor for storage
 * changes made under lock, and a callback executor for listener calls; subclasses supply the
 * queueing. The two response handlers decide, for each HTTP reply, whether stored data is dropped,
 * whether the listener hears of success or an error, and whether the caller must retry. A false
 * result asks for a retry and is returned only for non-2xx codes below 400; every other reply
 * returns true.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Media;
import com.belnovel.mobile.record.Record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.HttpException;
import retrofit2.Response;

abstract class SessionQueue {

    private final Executor callbackExecutor;
    protected final Executor backgroundExecutor;

    final SessionStorage sessionStorage;
    /**
     * Guards the storage changes and saves that run on the background executor.
     */
    final Object lock = new Object();
    private QueueListener queueListener;

    SessionQueue(@NonNull final SessionStorage sessionStorage, @NonNull final Executor backgroundExecutor, @NonNull final Executor callbackExecutor) {
        this.sessionStorage = sessionStorage;
        this.backgroundExecutor = backgroundExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    abstract void queueRecords(@NonNull final Collection<Record> records);

    abstract void queueRecord(@NonNull final Record record, @Nullable final Bitmap image);

    List<Record> getQueuedRecords() {
        // Returns a snapshot: later changes to the stored queue don't show in it, and callers
        // can't modify it.
        return Collections.unmodifiableList(new ArrayList<>(sessionStorage.getQueuedRecords()));
    }

    void setQueueListener(final QueueListener listener) {
        this.queueListener = listener;
    }

    QueueListener getQueueListener() {
        return queueListener;
    }

    /**
     * Does nothing here; a subclass can override it.
     */
    void clear() {
    }

    void onError(@NonNull final Record record, @NonNull final Throwable cause) {
        // The listener is read when the task runs, not when it is posted.
        callbackExecutor.execute(() -> {
            if (getQueueListener() != null) {
                getQueueListener().onError(record, cause);
            }
        });
    }

    boolean onMediaResponse(@NonNull final Record record, @NonNull final Response<MediaResponse> response) {
        // Any code up to 499 deletes the image file and both map entries, while 500 and above keep
        // them. For example, a 404 deletes them and reports an error, and a 302 deletes them and
        // returns false.
        if (response.code() <= 499) {
            backgroundExecutor.execute(() -> {
                synchronized (lock) {
                    sessionStorage.deleteFile(record.getIdentifier());
                    sessionStorage.getImageRecordQueue().remove(record.getIdentifier());
                    sessionStorage.getRecordImageMap().remove(record.getIdentifier());
                    sessionStorage.save();
                }
            });
        }
        if (response.isSuccessful()) {
            final MediaResponse body = response.body();
            if (body != null && body.media != null) {
                // Attaches the returned media to the record before the listener sees it.
                record.setMedia(new Media[]{body.media});
            }
            callbackExecutor.execute(() -> {
                final QueueListener listener = queueListener;
                if (listener != null) {
                    listener.onRecordProcessed(record);
                }
            });
        } else if (response.code() >= 400) {
            // onError posts to callbackExecutor again, so the listener runs after a second hop on
            // that executor.
            callbackExecutor.execute(() -> onError(record, new HttpException(response)));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same code rules as onMediaResponse, applied to the stored record instead of the image data.
     */
    boolean onRecordResponse(@NonNull final Record record, @NonNull final Response<SingleRecordResponse> response) {
        if (response.code() <= 499) {
            backgroundExecutor.execute(() -> {
                synchronized (lock) {
                    // Removal matches by identifier, so the response's record object need not be
                    // the stored one.
                    sessionStorage.removeRecord(record);
                    sessionStorage.save();
                }
            });
        }
        if (response.isSuccessful()) {
            final SingleRecordResponse body = response.body();
            if (body != null && body.getRecord() != null) {
                final Record processedRecord = body.getRecord();
                // If the record is still waiting in the image-record map, its entry is replaced
                // with the server's version, so later image handling sees the processed record.
                if (sessionStorage.getImageRecordQueue().containsKey(processedRecord.getIdentifier())) {
                    backgroundExecutor.execute(() -> {
                        synchronized (lock) {
                            sessionStorage.getImageRecordQueue().put(processedRecord.getIdentifier(), processedRecord);
                            sessionStorage.save();
                        }
                    });
                }
                // The listener receives the record from the response body. When the body or its
                // record is null, no one is notified, yet the method still returns true.
                callbackExecutor.execute(() -> {
                    if (getQueueListener() != null) {
                        getQueueListener().onRecordProcessed(processedRecord);
                    }
                });
            }
        } else if (response.code() >= 400) {
            callbackExecutor.execute(() -> onError(record, new HttpException(response)));
        } else {
            return false;
        }
        return true;
    }

}
