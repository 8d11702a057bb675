/*
 * Implements PersistentStorage over Android SharedPreferences. Reads go straight through, and the
 * caller's default is returned when the key is absent. Each write opens its own editor, changes
 * one key and calls apply. apply updates memory at once and writes to disk in the background, so a
 * crash right after a write can lose it.
 */
package me.lanleza.internal.offlinestore

import android.content.SharedPreferences

import me.lanleza.internal.infra.persistentStorage.PersistentStorage

internal class SharedPreferencesStorage(
    private val prefs: SharedPreferences,
) : PersistentStorage {
    override fun clear() {
        // Removes every key in this preferences file, not only keys this class wrote.
        prefs.edit().clear().apply()
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type.
     */
    override fun getBoolean(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    override fun getFloat(key: String, default: Float): Float {
        return prefs.getFloat(key, default)
    }

    override fun getInt(key: String, default: Int): Int {
        return prefs.getInt(key, default)
    }

    override fun getLong(key: String, default: Long): Long {
        return prefs.getLong(key, default)
    }

    override fun getString(key: String, default: String?): String? {
        return prefs.getString(key, default)
    }

    override fun getStringSet(key: String, default: Set<String>?): Set<String>? {
        return prefs.getStringSet(key, default)
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    override fun putString(key: String, value: String?) {
        // Passing a null value removes the key, because SharedPreferences treats a null string as
        // a removal.
        prefs.edit().putString(key, value).apply()
    }

    override fun putStringSet(key: String, values: Set<String>?) {
        prefs.edit().putStringSet(key, values).apply()
    }

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
