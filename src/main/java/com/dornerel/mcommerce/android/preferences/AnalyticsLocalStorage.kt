/*
 * Persists one analytics event ID in a private preference file. The store opens lazily. With no
 * context, every write does nothing and the fetch returns null.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences

class AnalyticsLocalStorage (private val context: Context?=null) {
    /**
     * The file opens on the first call, not at construction. A null context leaves the store null
     * for the object's lifetime.
     */
    private val settings: SharedPreferences? by lazy {
        context?.getSharedPreferences(PREFERENCE_ANALYTICS_CONFIGURATION, Context.MODE_PRIVATE)
    }

    companion object {
        private const val PREFERENCE_ANALYTICS_CONFIGURATION = "PrefAnalyticsConfiguration"
        private const val KEY_ANALYTICS_EVENT_ID = "AnalyticsEventId"
    }

    fun persistAnalyticsEventId(eventId: String?) {
        settings?.edit()?.putString(KEY_ANALYTICS_EVENT_ID,eventId)?.apply()
    }

    fun fetchAnalyticsEventId(): String? {
        return settings?.getString(KEY_ANALYTICS_EVENT_ID, null)
    }

    fun clearAnalyticsEventId() {
        settings?.edit()?.remove(KEY_ANALYTICS_EVENT_ID)?.apply()
    }
}
