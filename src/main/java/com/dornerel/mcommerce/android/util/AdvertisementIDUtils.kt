/*
 * Reads the Google advertising ID for the app context; the ID itself may be null. Any exception,
 * such as calling this on the main thread, yields an empty string.
 */
package com.dornerel.mcommerce.android.util

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisementIDUtils {
    companion object {
        fun getGAID(): String? {
            try {
                val adInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(Settings.GetSingltone().appContext)
                return adInfo.id
            } catch (e: Exception) {
                return ""
            }
        }
    }
}
