/*
 * Saves and reads one "shouldShow" boolean for a push-notification popup. With a null context,
 * settings is null, so saves do nothing and the getter returns null. With a context, an unset flag
 * reads as false.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences

class MTOPushNotificationPreference(context: Context?) {
    private var settings: SharedPreferences?

    private val PUSH_NOTIFICATION_PREF = "push_noti_prefs"

    init {
        settings = context?.getSharedPreferences(PUSH_NOTIFICATION_PREF, Context.MODE_PRIVATE)
    }

    fun saveShowPushPopup(value: Boolean) {
        val editor = settings?.edit()
        editor?.putBoolean("shouldShow", value)
        editor?.apply()
    }

    fun getShowPushPopup(): Boolean? {
        return settings?.getBoolean("shouldShow", false)
    }

}
