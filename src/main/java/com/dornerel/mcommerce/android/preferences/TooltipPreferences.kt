/*
 * Remembers whether the search deals toggle is on, in the private "tooltip_prefs" file.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Settings

class TooltipPreferences(context: Context?) {
    companion object {
        private val PREFERENCE_TOOLTIPS = "tooltip_prefs"

        private val DEALS_TOGGLE = "deals_toggle_search"
    }

    private val settings: SharedPreferences?

    init {
        // With no context given, the Settings application context is used; if that is null too,
        // settings stays null, getDealsToggle returns null and setDealsToggle does nothing.
        val ctx = context ?: Settings.GetSingltone().appContext
        settings = ctx?.getSharedPreferences(PREFERENCE_TOOLTIPS, Context.MODE_PRIVATE)
    }

    fun getDealsToggle(): Boolean? {
        // true when nothing has been stored yet.
        return settings?.getBoolean(DEALS_TOGGLE, true)
    }

    fun setDealsToggle(isTurnedOn: Boolean) {
        val editor = settings?.edit()
        editor?.putBoolean(DEALS_TOGGLE, isTurnedOn)
        editor?.apply()
    }
}
