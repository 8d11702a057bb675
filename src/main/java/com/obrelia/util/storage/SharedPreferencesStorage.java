/*
 * Backs SimpleDatabase.Storage with a single SharedPreferences instance, storing each value as a
 * string entry under its key; init() has nothing to prepare.
 */
package com.obrelia.util.storage;

import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferencesStorage  implements SimpleDatabase.Storage {
    private SharedPreferences sharedPreferences;

    public SharedPreferencesStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences=sharedPreferences;
    }

    @Override
    public void init() {

    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public void write(String key, String content) {
        // commit() writes to disk synchronously, whereas clear() and remove() use apply(), which
        // updates memory at once and persists in the background.
        sharedPreferences.edit().putString(key,content).commit();
    }

    @Override
    public Set<String> getKeys() {
        // Covers every entry in the preferences, including ones not written through this class.
        return sharedPreferences.getAll().keySet();
    }

    @Override
    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    @Override
    public String read(String key, String defValue) {
        return sharedPreferences.getString(key,defValue);
    }
}
