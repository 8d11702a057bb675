/*
 * Stores one SessionData object in a single file under the app's files directory, using Java
 * object serialization. read returns a fresh empty SessionData when the file is absent, cannot be
 * read, names an unknown class or holds another type. write serializes into a sibling ".tmp" file
 * and then renames it over the real one, and clear deletes the file.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belnovel.common.BelnovelLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps the session data in one file in the app's private files, written with Java serialization.
 */
final class SessionDataFileSerializer implements SessionDataSerializer {

    private static final String FILE_NAME = "belnovel_session_data";

    private final File file;

    SessionDataFileSerializer(@NonNull Context context) {
        // The path is fixed here from the application context's files directory, so it is the same
        // whichever context is passed in.
        this.file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
    }

    @NonNull
    @Override
    public SessionData read() {
        if (!file.exists()) {
            return new SessionData();
        }
        try (FileInputStream fileIn = new FileInputStream(file);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            // A stored object of another type fails this cast with ClassCastException, which is
            // caught below like a read error.
            return (SessionData) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // The error is only logged, and the unreadable file stays in place until the next
            // successful write replaces it.
            BelnovelLog.e(e);
            return new SessionData();
        }
    }

    @Override
    public void write(@NonNull SessionData sessionData) throws IOException {
        // Written to a temporary file first, so a failed write leaves the last good data.
        final File temporary = new File(file.getPath() + ".tmp");
        // An exception thrown while writing the temporary file leaves the previous file untouched,
        // since the rename below is never reached.
        try (FileOutputStream fileOut = new FileOutputStream(temporary);
             ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
            out.writeObject(sessionData);
        }
        // If the rename fails, the IOException reaches the caller and the ".tmp" file is left on
        // disk.
        if (!temporary.renameTo(file)) {
            throw new IOException("Could not replace " + file);
        }
    }

    @Override
    public void clear() {
        // Nothing happens when there is no file, and a failed delete is only logged, so clear
        // never throws.
        if (file.exists() && !file.delete()) {
            BelnovelLog.w("Could not delete " + file);
        }
    }
}
