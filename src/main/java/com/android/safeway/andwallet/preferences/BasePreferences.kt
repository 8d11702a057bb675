/*
 * Opens one private SharedPreferences file named by the subclass, and clear() asynchronously wipes
 * every key stored in it.
 */
package com.android.safeway.andwallet.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 *  Common Preference helper for the Android SDK.
 */
abstract class BasePreferences(val context: Context, val name: String) {

    val preference: SharedPreferences = context.getSharedPreferences(
        name,
        Context.MODE_PRIVATE
    )

    fun clear() {
        preference.edit().clear().apply()
    }

}
