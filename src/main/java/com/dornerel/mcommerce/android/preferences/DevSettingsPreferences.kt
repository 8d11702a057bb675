/*
 * Saves and reads arbitrary developer settings as string pairs in a private preference file opened
 * from the Settings app context. Callers choose the keys, and reads return the caller's default
 * when a key is absent.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Settings

class DevSettingsPreferences {
    /**
     * Used as the preference file name, not as a key inside it.
     */
    private val KEY_DEVELOPER_SETTINGS = "key_developer_settings"
    private val settings: SharedPreferences?

    init {
        settings = Settings.GetSingltone().getAppContext().getSharedPreferences(KEY_DEVELOPER_SETTINGS, Context.MODE_PRIVATE)
    }

    fun clear() = settings?.edit()?.clear()?.apply()
    fun saveData(fieldName: String,fieldValue:String){
        val editor =  settings?.edit()
        editor?.putString(fieldName,fieldValue)
        editor?.apply()
    }
    fun getData(fieldName: String, defaultValue: String?): String? {
        // Returns defaultValue when the key is absent.
        return settings?.getString(fieldName, defaultValue)
    }
}
