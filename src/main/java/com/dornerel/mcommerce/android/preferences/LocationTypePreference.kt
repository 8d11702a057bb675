/*
 * Stores PickUpModel objects as Gson JSON, each under its own pickupname as the key, and reads
 * them back by that same key. When no context is given, the app context from Settings is used
 * instead.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.mcommerce.android.model.PickUpModel
import com.dornerel.mcommerce.android.util.Settings

class LocationTypePreference(context: Context?) {
    private var settings: SharedPreferences?

    private val LOCATION_TYPE_PREF = "location_type_prefs"

    init {
        val ctx = context ?: Settings.GetSingltone().appContext
        settings = ctx?.getSharedPreferences(LOCATION_TYPE_PREF, Context.MODE_PRIVATE)
    }

    fun savePickUpModel(value: PickUpModel) {
        val editor = settings?.edit()
        // Every model whose pickupname is null shares the empty-string key, so each such save
        // overwrites the previous one.
        editor?.putString(value.pickupname ?: "", Gson().toJson(value))
        editor?.apply()
    }

    fun getPickUpModel(key: String): PickUpModel? {
        return try {
            val gson = Gson()
            // A missing key reads as "", which Gson turns into null; malformed JSON is caught
            // below and also yields null.
            gson.fromJson(settings?.getString(key, ""), PickUpModel::class.java)
        } catch (exception: JsonSyntaxException) {
            null
        }
    }

}
