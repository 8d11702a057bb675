package com.dornerel.mcommerce.android.util

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib

/**
 * Sends an action's in-app event to the attribution SDK. Actions without an AppsFlyer event name
 * send nothing.
 */
object AppsFlyerEvent {

    const val CONTENT_ID = AFInAppEventParameterName.CONTENT_ID

    @JvmStatic
    @JvmOverloads
    fun trackEvent(action: AnalyticsAction, values: Map<String, Any?>? = null) {
        val eventName = action.appsFlyerEvent
        if (eventName.isNullOrEmpty()) return
        val context = Settings.GetSingltone().appContext ?: return
        AppsFlyerLib.getInstance().logEvent(context, eventName, values?.let { HashMap(it) })
    }
}
