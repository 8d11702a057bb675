/*
 * Implements SimpleDatabase.Storage as one file per key inside a directory named databaseName
 * under the app's files directory. init() has to run first, because write() creates only the key's
 * file and not the directory; without it the write fails and is only logged. read() and write()
 * catch every exception, and read() falls back to the caller's default. clear() and remove()
 * delete through deleteRecursive, and getKeys() lists the directory's entry names.
 */
package com.obrelia.util.storage;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Set;

public class InternalFileStorage implements SimpleDatabase.Storage {
    String databaseName;
    Context context;

    public InternalFileStorage(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    /**
     * Rebuilt from the fields on every call, e.g. databaseName "db" gives <filesDir>/db.
     */
    private String getDatabaseDir() {
        return context.getFilesDir()+File.separator+databaseName;
    }


    @Override
    public void init() {
        File dir = new File(getDatabaseDir());
        if (!dir.exists()) {
            boolean result=dir.mkdirs();
            Logger.t(SimpleDatabase.LOGTAG).v("init: creating %s success %b", dir.getAbsolutePath(), result);

        }
    }

    @Override
    public void clear() {
        File dir = new File(getDatabaseDir());
        if (dir.exists()) {
            deleteRecursive(dir);
            // Recreates an empty directory right after deleting the tree, so writes keep working
            // after clear() without another init().
            dir = new File(getDatabaseDir());
            boolean result=dir.mkdirs();
            Logger.t(SimpleDatabase.LOGTAG).v("clear: creating %s success %b", dir.getAbsolutePath(), result);
        }

    }

    @Override
    public Set<String> getKeys() {
        HashSet<String> keys = new HashSet<String>();
        File dir = new File(getDatabaseDir());
        // A missing directory gives an empty set instead of an error; every entry, including any
        // subdirectory, counts as a key.
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                keys.add(file.getName());
            }
        }
        return keys;
    }

    @Override
    public void remove(String key) {
        // The key is used directly as a file name relative to the database directory.
        File file = new File(getDatabaseDir(), key);
        if (file.exists()) {
            deleteRecursive(file);
        }
    }

    @Override
    public void write(String key, String content) {
        try {
            File file = new File(getDatabaseDir(), key);
            if (!file.exists()) {
                boolean result=file.createNewFile();
                Logger.t(SimpleDatabase.LOGTAG).v("creating file %s success %b", file.getAbsolutePath(), result);
            }
            // FileOutputStream truncates the file, so each write replaces the whole value rather
            // than appending to it.
            final OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file));
            try {
                output.write(content);
            } finally {
                output.close();
            }
        } catch (Exception e) {
            Logger.t(SimpleDatabase.LOGTAG).e(e,"failed to write to file");
        }

    }

    @Override
    public String read(String key, String defValue) {
        try {
            File file = new File(getDatabaseDir(), key);
            // Any failure, such as an unknown key whose file does not exist, ends in the catch
            // below and returns defValue.
            return getStringFromFile(file);
        } catch (Exception e) {
            Logger.t(SimpleDatabase.LOGTAG).v("failed to read from file %s returning default value %s",key,defValue);
            return defValue;
        }
    }

    private static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        // readLine strips line terminators and a newline is appended after each line, so a stored
        // "a" reads back as "a\n" and "a\r\nb" as "a\nb\n".
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    private static String getStringFromFile(File file) throws Exception {
        FileInputStream fin = new FileInputStream(file);
        String content = convertStreamToString(fin);
        //Make sure you close all streams.
        fin.close();
        return content;
    }


    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            // Depth-first: children go before their parent because File.delete() refuses a
            // non-empty directory; each result is logged, never thrown.
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        boolean result=fileOrDirectory.delete();
        Logger.t(SimpleDatabase.LOGTAG).v("deleting file %s success %b",fileOrDirectory.getAbsolutePath(),result);

    }
}
