/*
 * Keeps string values under caller-chosen keys in one private shared preferences file; a key never
 * written reads back as null.
 */
package com.raltetia.core.utilities

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The placement SDK's own key-value store in the app's shared preferences.
 */
@Singleton
class PreferenceUtil @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "rokt_sdk_preferences"
    }
}
