package com.belnovel.mobile;

import androidx.annotation.NonNull;

import com.belnovel.mobile.record.Record;

/**
 * Told the outcome of each queued record.
 */
interface QueueListener {

    void onRecordProcessed(@NonNull Record record);

    void onError(@NonNull Record record, @NonNull Throwable cause);
}
