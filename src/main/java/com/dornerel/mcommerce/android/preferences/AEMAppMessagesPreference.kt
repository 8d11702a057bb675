/*
 * Persists a list of Experience items as one JSON string in a private SharedPreferences file. It
 * reads the string back through a generic TypeToken so Gson rebuilds the element type.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.Experience
import com.dornerel.mcommerce.android.util.Settings

class AEMAppMessagesPreference constructor(context: Context = Settings.GetSingltone().appContext) {
    private var settings: SharedPreferences? =
        context.getSharedPreferences(EXPERIENCE_PREFERENCE, Context.MODE_PRIVATE)

    companion object {
        private const val EXPERIENCE_PREFERENCE = "experience_prefs"
        private const val EXPERIENCE_LIST = "experience_list"
    }

    var experienceList: List<Experience>
        get() {
            // Missing data falls back to "[]", which parses to an empty list. Malformed JSON also
            // yields an empty list, but only JsonSyntaxException is caught here.
            return try {
                Gson().fromJson<List<Experience>?>(
                    settings?.getString(EXPERIENCE_LIST, "[]"),
                    object : TypeToken<List<Experience?>?>() {}.type
                )!!
            } catch (ex: JsonSyntaxException) {
                emptyList()
            }
        }
        set(list) {
            val editor: SharedPreferences.Editor? = settings?.edit()
            editor?.putString(EXPERIENCE_LIST, Gson().toJson(list))
            // apply writes asynchronously, so later reads see the new list at once even though it
            // may not be on disk yet.
            editor?.apply()
        }

}
