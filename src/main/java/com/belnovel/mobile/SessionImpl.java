/*
 * The active user session. On construction it registers itself as the session queue's listener,
 * and it passes queue results on to the app's SessionListener through the main executor. Record
 * submissions run under LOCK and require a stored user; with no user, each record gets an
 * InvalidUserException. The default user is rejected with an error on a single submit and skipped
 * silently on a batch submit, and a 401 error ends the session.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.util.Collection;
import java.util.List;

import retrofit2.HttpException;

final class SessionImpl extends Session implements QueueListener {
    SessionImpl(final AppComponent appComponent) {
        super(appComponent);
        BelnovelLog.i("Loaded Belnovel user session");
        // setQueueListener replaces any earlier listener, so queue callbacks go to the most
        // recently built SessionImpl.
        appComponent.getSessionQueue().setQueueListener(this);
    }

    @Override
    public List<Record> getQueuedRecords() {
        return appComponent.getSessionQueue().getQueuedRecords();
    }

    @Override
    public void onError(@NonNull final Record record, @NonNull final Throwable cause) {
        // The listener is read once into a local, so the posted task calls that same listener. No
        // callback is posted while callbacks are silenced.
        final SessionListener listener = sessionListener.get();
        if (listener != null && !callbacksAreSilenced()) {
            appComponent.getMainExecutor().execute(() -> listener.didFailToSubmitRecord(record, new Error(cause)));
        }
        // endSession runs on the calling thread after the listener callback has only been posted,
        // so it may finish before the app hears of the failure.
        if (cause instanceof HttpException && ((HttpException) cause).code() == 401){
            endSession();
        }
    }

    @Override
    public void onRecordProcessed(@NonNull final Record record) {
        final SessionListener listener = sessionListener.get();
        if (listener != null && !callbacksAreSilenced()) {
            appComponent.getMainExecutor().execute(() -> listener.didSubmitRecord(record));
        }
    }

    @Override
    public void submitRecord(@NonNull final Record record) {
        synchronized (LOCK) {
            // Java monitors are reentrant, so taking LOCK again in the two-argument overload does
            // not block.
            submitRecord(record, null);
        }
    }

    @Override
    public void submitRecords(@NonNull final Collection<Record> records) {
        synchronized (LOCK) {
            BelnovelLog.d("Queued records size is " + appComponent.getAppStorage().getQueuedRecords().size());
            BelnovelLog.d("Submitting %d records", records.size());
            if (appComponent.getUserStorage().getStoredUser() != null) {
                // For the default user the batch is dropped with no error callback, unlike the
                // single-record path.
                if (!User.DEFAULT_USER.equals(appComponent.getUserStorage().getStoredUser())) {
                    appComponent.getSessionQueue().queueRecords(records);
                }
                BelnovelLog.d("Queued records size is " + appComponent.getAppStorage().getQueuedRecords().size());
            } else {
                // Each record gets its own error callback, so a batch of 3 gives 3
                // didFailToSubmitRecord calls.
                for (final Record record : records) {
                    onError(record, new InvalidUserException("Invalid User"));
                }
            }
        }
    }

    /**
     * See {@link Session#submitRecord(Record)}
     *
     * @param record The record to post to Belnovel
     */
    @Override
    public void submitRecord(@NonNull final Record record, @Nullable final Bitmap image) {
        synchronized (LOCK) {
            if (appComponent.getUserStorage().getStoredUser() == null) {
                onError(record, new InvalidUserException("Invalid User"));
            } else {
                if (!User.DEFAULT_USER.equals(appComponent.getUserStorage().getStoredUser())) {
                    appComponent.getSessionQueue().queueRecord(record, image);
                } else {
                    final String message = "Default User cannot perform this action";
                    BelnovelLog.w(message);
                    onError(record, new InvalidUserException(message));
                }
            }
        }
    }
}
