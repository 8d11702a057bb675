package com.gg.uma.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Separate preference file from the system preferences, with its own singleton instance, which is
 * created on first access with the given Context.
 */
class UmaAppPreferences private constructor(context: Context) {

    private var sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )

    fun writeBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean = false) = sharedPreferences.getBoolean(key, defaultValue)

    fun writeInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    /**
     * With no default given, this returns null without reading the stored value, so an int is only
     * read when the caller passes a default.
     */
    fun getInt(key: String, defaultValue: Int? = null) = defaultValue?.let { sharedPreferences.getInt(key, it) }

    fun writeHashMap(key: String, map: HashMap<String, Boolean>) {
        val gson = Gson()
        sharedPreferences.edit().putString(key, gson.toJson(map)).apply()
    }

    /**
     * Reads back the JSON written by writeHashMap. When the key is missing, the empty-string
     * default makes Gson return null, and this becomes an empty map; for example, a stored value
     * of {"a":true} yields a map of a to true.
     */
    fun getMapValues(key: String): HashMap<String, Boolean> {
        val gson = Gson()
        return gson.fromJson(
            sharedPreferences.getString(key, ""),
            object : TypeToken<HashMap<String, Boolean>>() {}.type
        ) ?: HashMap()
    }

    fun writeString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    fun getString(key: String, defaultValue: String = "") = sharedPreferences.getString(key, defaultValue)

    /**
     * Only the given key is removed; every other value in the file stays in place.
     */
    fun removePreference(key: String) = sharedPreferences.edit().remove(key).apply()

    companion object : SingletonHolder<UmaAppPreferences, Context>(
        ::UmaAppPreferences
    ) {
        private const val PREFERENCE_NAME = "UmaAppPreferences"
    }
}
