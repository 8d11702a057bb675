/*
 * Stores a running notification request-code counter and a creation-date string in a private
 * SharedPreferences file, opened through the given context or, when it is null, through the
 * application context from Settings.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Settings

class NotificationPreferences(context: Context?) {

    companion object {
        private const val REQUEST_CODE = "request_code";
        private const val DATE_CREATED = "date_created"
    }

    private var localContext: Context
    private val FILENAME = "PUSH_NOTIFICATION_PREF"

    private val preferences: SharedPreferences = (context
        ?: Settings.GetSingltone().appContext).getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    init {
        localContext = context ?: Settings.GetSingltone().appContext
    }

    fun clear() {
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Each read increments and saves the counter: with nothing stored it returns 1 + 1 = 2, then
     * 3, 4 and so on, until clear removes the key and the sequence starts again at 2.
     */
    val nextRequestCode: Int
        get() {
            val requestCode = preferences.getInt(
                REQUEST_CODE, 1
            ) + 1
            val editor = preferences.edit()
            editor.putInt(REQUEST_CODE, requestCode)
            editor.apply()
            return requestCode
        }

    /**
     * Returns an empty string rather than null when no date has been set.
     */
    fun getDateCreated(): String? {
        return preferences.getString(DATE_CREATED, "")
    }

    fun setDateCreated(date:String?) {
        val editor = preferences.edit()
        editor.putString(DATE_CREATED, date)
        editor.apply()
    }
}
