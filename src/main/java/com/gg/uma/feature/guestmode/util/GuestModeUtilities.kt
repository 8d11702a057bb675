/*
 * Sends a guest-mode home click to Adobe Analytics, passing the caller's action string under the
 * guest-mode track-action key.
 */
package com.gg.uma.feature.guestmode.util

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

object GuestModeUtilities {

    fun fireGuestModeHomeOnClickAnalytics(action: String) {
        val analyticsMap = HashMap<DataKeys, Any>()
        analyticsMap[DataKeys.GUEST_MODE_TRACK_ACTION] = action
        AdobeAnalytics.trackAction("mfa|guest:%s", analyticsMap)
    }
}
