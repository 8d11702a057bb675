package com.belnovel.mobile;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Reads and writes the {@link SessionData} of the session.
 */
public interface SessionDataSerializer {

    /**
     * @return the stored data, or empty data when none is stored or it cannot be read
     */
    @NonNull
    SessionData read();

    void write(@NonNull SessionData sessionData) throws IOException;

    /**
     * Deletes the stored data.
     */
    void clear();
}
