/*
 * Handles the broadcast from a location-based deal notification's first action. It dismisses that
 * notification by the id stored in the intent and records the current time as the moment the
 * prompt was shown.
 */
package com.gg.uma.feature.locationbasedcommunication.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dornerel.mcommerce.android.preferences.UserPreferences

class LocationBasedDealNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // Only intents flagged with the notification's TAG are handled; others are ignored.
        if (intent.getBooleanExtra(LocationBasedDealNotification.TAG, false)) {
            val preferences = UserPreferences(context)
            // A missing id falls back to 0, which then gets cancelled instead.
            val notificationUniqueId = intent.getIntExtra(LocationBasedDealNotification.LBC_UNIQUE_ID, 0)
            LocationBasedDealNotification.stopNotification(context, notificationUniqueId)
            preferences.lbcPromptShownTimestamp = System.currentTimeMillis()
        }
    }
}
