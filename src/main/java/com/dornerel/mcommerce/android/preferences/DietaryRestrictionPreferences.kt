/*
 * Caches a dietary preferences response as JSON in a private preference file. Gson serializes the
 * object on each write and parses it again on each read, so every read builds a fresh object. The
 * default constructor argument takes the Settings app context.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.Settings

class DietaryRestrictionPreferences (context: Context? = Settings.GetSingltone().getAppContext()) {

    /**
     * Stays null when the context is null. Reads then parse an empty string, and writes are
     * skipped.
     */
    private var settings: SharedPreferences? = null
    companion object {
        const val DIETARY_RESTRICTION_PREF = "DietaryRestrictionPref"
        const val DIETARY_PREFERENCE_DATA = "DietaryPreferenceData"
    }

    init {
        settings = context?.getSharedPreferences(
            DIETARY_RESTRICTION_PREF,
            Context.MODE_PRIVATE
        )

    }

    var dietaryPreferencesData: DietaryPreferencesResponse?
        get() = Gson().fromJson(
            settings?.getString(DIETARY_PREFERENCE_DATA, "") ?: "",
            DietaryPreferencesResponse::class.java
        )
        set(value) {
            // Nothing is written when settings is null.
            settings?.edit()?.let {
                it.putString(
                    DIETARY_PREFERENCE_DATA,
                    Gson().toJson(value)
                )
                it.apply()

            }
        }
}
