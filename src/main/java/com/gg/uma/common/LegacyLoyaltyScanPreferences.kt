package com.gg.uma.common

import android.content.Context
import android.content.SharedPreferences

/**
 * class to hold scan related information
 */
class LegacyLoyaltyScanPreferences(val context: Context) {

    private val preferences: SharedPreferences

    companion object {
        private const val FILENAME = "SCAN_PREF"
        private const val SCAN_AUTO_ADD = "scan_autoadd"
        private const val AUTO_ADD = "Y"
    }

    init {
        preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
    }

    /**
     * get auto add setting
     * @return auto add value
     */
    fun getAutoAddSetting(): Boolean? {
        // Never null: true only when "Y" is stored, false when the key is absent or holds any
        // other value.
        return AUTO_ADD == preferences.getString(SCAN_AUTO_ADD, null)
    }
    /**
     * clear preference values
     */
    fun clear() {
        // Every key in "SCAN_PREF" is removed, not just auto-add, and the write is asynchronous.
        preferences.edit().clear().apply()
    }
}
