package com.belnovel.mobile;

import androidx.annotation.NonNull;

import com.belnovel.mobile.record.Record;

/**
 * Told on the main thread how each submitted record fared
 */
public interface SessionListener {

    void didSubmitRecord(@NonNull Record record);

    void didFailToSubmitRecord(@NonNull Record record, @NonNull Error error);
}
