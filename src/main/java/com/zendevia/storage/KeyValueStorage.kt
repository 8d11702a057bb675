/*
 * Wraps one private SharedPreferences file, named by the constructor or the default name, with
 * typed getters that fall back to a default and setters that save asynchronously.
 */
package com.zendevia.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's small persistent values (user name, answered giveaways, subtitle choice, cache
 * window...), kept in the app's private shared preferences.
 */
class KeyValueStorage(context: Context, name: String = DEFAULT_STORAGE_NAME) {

    /**
     * The application context keeps no Activity alive through the preferences.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The elvis covers a null stored string, so callers always get a non-null value.
     */
    fun getString(key: String, defaultValue: String = ""): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        preferences.getBoolean(key, defaultValue)

    /**
     * As with any SharedPreferences getter, a key stored with another type throws
     * ClassCastException.
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long =
        preferences.getLong(key, defaultValue)

    /**
     * apply updates memory at once, so the next read sees the value; the disk write happens later
     * in the background.
     */
    fun setValue(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun setValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun setValue(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * Once removed, a key reads as the caller's default again.
     */
    fun clearValue(key: String) {
        preferences.edit().remove(key).apply()
    }

    companion object {
        const val DEFAULT_STORAGE_NAME = "fw_key_value_storage"
    }
}
