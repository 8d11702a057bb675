package com.gg.uma.feature.personalization

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.util.Settings

/**
 * Shared preferences of the personalization features (the smart basket's out-of-stock cache),
 * in their own file, after UmaAppPreferences.
 */
class PersonalizationAppPreferences private constructor(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun writeString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    fun getString(key: String, defaultValue: String = "") = sharedPreferences.getString(key, defaultValue)

    fun writeLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    /**
     * A key never written reads as 0.
     */
    fun getLong(key: String, defaultValue: Long = 0L) = sharedPreferences.getLong(key, defaultValue)

    fun saveList(key: String, list: List<Map<String, String>>) =
        sharedPreferences.edit().putString(key, Gson().toJson(list)).apply()

    /**
     * The list written by saveList under the same key, or null when there is none.
     */
    fun getList(key: String): List<Map<String, String>>? =
        sharedPreferences.getString(key, null)?.let {
            Gson().fromJson(it, object : TypeToken<List<Map<String, String>>>() {}.type)
        }

    fun removePreference(key: String) = sharedPreferences.edit().remove(key).apply()

    companion object {
        private const val PREFERENCE_NAME = "PersonalizationAppPreferences"

        @Volatile
        private var instance: PersonalizationAppPreferences? = null

        @JvmStatic
        fun getInstance(): PersonalizationAppPreferences =
            instance ?: synchronized(this) {
                instance ?: PersonalizationAppPreferences(Settings.GetSingltone().appContext).also { instance = it }
            }
    }
}
