/*
 * Handles a broadcast by stopping the store map positioning foreground service, setting the
 * autoIsmSession preference to true and reporting a stop action to analytics on the main thread.
 * That coroutine also stops positioning, but only when Di.isInitialized() returns true and the app
 * is in the background.
 */
package com.gg.uma.feature.wayfinder.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gg.uma.location.StoreMapPositioningForeGroundService
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.ui.map.abwayfinder.di.Di
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForegroundNotificationReceiver : BroadcastReceiver() {
    /**
     * Built on first receive from the app context held by Settings, not from the context passed to
     * onReceive.
     */
    val up by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    override fun onReceive(context: Context?, intent: Intent) {
        // A null context skips all work, including the preference update and the analytics call.
        context?.let {
            StoreMapPositioningForeGroundService.stopService(it)
            up.autoIsmSession = true
            // A new main-dispatcher scope is created on each broadcast, so the tracking and the
            // positioning check run asynchronously after the launch.
            CoroutineScope(Dispatchers.Main).launch {
                AdobeAnalytics.trackAction(
                    "ism-notification|stop",
                    hashMapOf(
                        DataKeys.CHANNEL_KEY to "shop"
                    )
                )
                // Positioning is only stopped here while the app is in the background
                if (Di.isInitialized() && DeliveryAndroidApp.isAppInBackground) {
                    Di.positionManager.stopPositioning()
                }
            }
        }
    }
}
