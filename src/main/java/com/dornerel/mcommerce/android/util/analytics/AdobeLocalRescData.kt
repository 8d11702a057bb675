/*
 * Reads stored analytics IDs from shared preferences and builds host and URL strings from app
 * settings. Every val is computed once, when the object is first accessed, so later preference
 * writes are not seen here. The two campaign fields are mutable shared state with no logic in this
 * file.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.content.Context
import com.dornerel.mcommerce.android.util.Settings

object AdobeLocalRescData {
    private val CURRENT_BANNER: String = Settings.GetSingltone().appBanner.hostName

    var campaigntheme: String? = null
    var internalcampaign: String? = null

    // Visitor ID handling
    private const val VISITOR_ID = "visitorIDServiceDataStore"
    private const val ADOBEMOBILE_PERSISTED_MID = "ADOBEMOBILE_PERSISTED_MID"
    val adobeVisitorId: String? =
        Settings.GetSingltone().appContext.getSharedPreferences(
            VISITOR_ID, Context.MODE_PRIVATE
        ).getString(ADOBEMOBILE_PERSISTED_MID, null)

    // Tnt ID handling
    private const val ADOBEMOBILE_TARGET = "ADOBEMOBILE_TARGET"
    private const val TNT_ID = "TNT_ID"
    val tntId: String? =
        Settings.GetSingltone().appContext.getSharedPreferences(
            ADOBEMOBILE_TARGET, Context.MODE_PRIVATE
        ).getString(TNT_ID, null)

    /**
     * Takes the text after the last dot and before the first underscore of tntId, so "a.17_b"
     * gives "mboxedge17.tt.omtrdc.net", while a null tntId gives "mboxedge.tt.omtrdc.net".
     */
    val edgeHost = "mboxedge${tntId?.substringAfterLast(".")?.substringBefore("_") ?: ""}.tt.omtrdc.net"

    // Session ID handling
    private const val SESSION_ID = "SESSION_ID"
    val sessionId: String? =
        Settings.GetSingltone().appContext.getSharedPreferences(
            ADOBEMOBILE_TARGET, Context.MODE_PRIVATE
        ).getString(SESSION_ID, null)

    val host = Settings.getServerEnv().aemEnv.host
    val pageUrl = "https://www.${CURRENT_BANNER}.com"
}
