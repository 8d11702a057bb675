/*
 * Reads and writes a refresh token in the "AppPreferences" file. If no token has been stored, the
 * getter returns a single space instead of null.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences

private const val PREFERENCE_LEGACY = "AppPreferences"
const val STR_REFRESH_TOKEN = "refresh_token"
class LegacyLoyaltyOktaPreferences(val context: Context) {
    var settings: SharedPreferences? = context.getSharedPreferences(PREFERENCE_LEGACY, Context.MODE_PRIVATE)

    var refreshToken: String?
        get() {
            return settings!!.getString(STR_REFRESH_TOKEN, " ")
        }
        set(value) {
            val editor = settings!!.edit()
            // putString returns the editor itself and not null, so in practice the key is removed
            // only when value is null.
            if (value == null || editor.putString(STR_REFRESH_TOKEN, value) == null) {
                editor.remove(STR_REFRESH_TOKEN)
            }
            editor.apply()
        }

}
