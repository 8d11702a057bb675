/*
 * Sends in-store landing-page analytics through two reporting paths. trackAction builds a key map
 * for one user action and passes it to AdobeAnalytics.trackAction. trackState builds a page-state
 * map and passes it to AnalyticsReporter.trackState. trackIsmHomeScreenLoad picks the page-state
 * fields from an entry-route code and then delegates to trackState. The public string constants
 * are fixed values for callers to pass in, and the private ones are used only by
 * trackIsmHomeScreenLoad. The object holds no mutable state, so its methods can be called in any
 * order.
 */
package com.gg.uma.feature.ism.analytics.adobe

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

object IsmAnalyticsHelper {

    /**
     * Entry-route codes read by trackIsmHomeScreenLoad; a value other than 0, 1 or 2 matches no
     * branch, and nothing is reported.
     */
    const val PAGE_DEFAULT_ROUTE = 0
    const val MANUAL_ENTRY_ROUTE = 1
    const val GEO_FENCE_ENTRY_ROUTE = 2
    const val ISM_LANDING_PAGE_SECTION = "ism-lp-home"
    const val ISM_SERVICE_HUB_CTA = "service-hub|"
    const val ISM_APP_SETTINGS_LOCATION_TOGGLE_OFF = "appsettings-location|toggle-off"
    const val ISM_APP_SETTINGS_LOCATION_TOGGLE_ON = "appsettings-location|toggle-on"
    /**
     * CTA values have the shape "cta:<section>|<element>|<target>". For example, CTA_DEALS_NAV has
     * section ism-lp-home, element button and target ism-lp-deals.
     */
    const val CTA_ISM_STORE_MAP_TOOL = "cta:ism-lp-home|button|store-tool:store-map"
    const val CTA_ISM_HOME_SCANNER_TOOL_NAV = "cta:ism-lp-home|button|store-tool:scanner"
    const val CTA_ISM_HOME_MY_LIST_NAV = "cta:ism-lp-home|button|ism-lp-my-list"
    const val ISM_FREE_WIFI_MODEL_TITLE = "connect-to-our-free-wi-fi|"
    const val MTO_LANDING_LP_DELI_COUNTER = "lp-deli-counter"
    const val CTA_MTO_LANDING_LP_ORDER_AHEAD_NAV =
        "cta:ism-lp-home|linkclick|ism-lp-order-ahead"
    const val CTA_DEALS_NAV = "cta:ism-lp-home|button|ism-lp-deals"
    const val CTA_REWARDS_NAV = "cta:ism-lp-home|button|ism-lp-points"
    const val CTA_SEARCH_BAR_SCANNER_NAV = "cta:ism-lp-home|button|ism-lp-scan"
    const val CTA_ISM_SEARCH_BAR_NAV = "cta:ism-lp-home|search-bar|ism-lp-input"
    const val CTA_ADDRESS_NAV = "cta:ism-lp-home|linkclick|ism-lp-store-address"
    const val CTA_WEEKLY_AD_NAV = "cta:ism-lp-home|button|ism-lp-weekly-ads"
    const val CTA_MEMBER_CODE_MODAL_LINK = "ism-lp-member-code|view"
    const val CTA_ISM_CART_ICON_NAV = "cta:ism-lp-home|icon|ism-lp-cart"
    const val ISM_PURCHASE_HISTORY_IMPRESSIONS = "ism-one-place"
    const val ISM_PURCHASE_HISTORY_NAV = "linkclick|go-to-purchases"
    /**
     * Private values used only by trackIsmHomeScreenLoad. RE_ENTRY_CTA_NAV uses the section home
     * instead of ism-lp-home.
     */
    private const val ISM_MANUAL_ENTRY = "ism-manual-entry"
    private const val ISM_GEO_FENCE_ENTRY = "ism-geofence-entry"
    const val ORDER_AHEAD = "order-ahead"
    const val IN_STORE_LP_EXIT_CLICK_ACTION = "instore-lp-track|exit"
    private const val RE_ENTRY_CTA_NAV = "cta:home|button|home-store-mode-arrow"
    private const val CTA_STORE_MODE_NAV = "cta:ism-lp-home|button|ism-lp-store-mode"
    private const val HERO_CAROUSEL_IMPRESSIONS = "uma-ism-home-hero-carousel"

    /**
     * trackAction is both the event name given to AdobeAnalytics and the ACTION entry of the map.
     * Each optional argument that is null is left out of the map rather than stored as null.
     */
    fun trackAction(
        trackAction: String,
        userMessages: String? = null,
        channel: String? = null,
        nav: String? = null,
        modalLink: String? = null
    ) {
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.ACTION] = trackAction

        userMessages?.let {
            map[DataKeys.USER_MESSAGES] = it
        }
        // A non-null nav is written under both NAV and SUBSECTION1, so in this map the two keys
        // always carry the same value.
        nav?.let {
           map[DataKeys.NAV] = it
        }
        nav?.let {
            map[DataKeys.SUBSECTION1] = it
        }
        modalLink?.let {
            map[DataKeys.MODAL_LINK] = it
        }
        channel?.let {
            map[DataKeys.CHANNEL_KEY] = it
        }

        AdobeAnalytics.trackAction(trackAction, map)
    }

    /**
     * Only non-null arguments become map entries. SELLER_ID and CHANNEL_KEY are still set on every
     * call with fixed values, and every call reports under AnalyticsScreen.STORE_MAP_CTA whatever
     * subpage1 holds.
     */
    fun trackState(
        subpage1: String? = null,
        subpage2: String? = null,
        productsSKU: String? = null,
        userMessages: String? = null,
        action: String? = null,
        nav: String? = null,
        impressions: String? = null,
    ) {
        val map = HashMap<DataKeys, Any>().apply {
            subpage1?.let { this[DataKeys.SUB_PAGE1] = it }
            nav?.let { this[DataKeys.NAV] = it }
            subpage2?.let { this[DataKeys.SUB_PAGE2] = it }
            productsSKU?.let { this[DataKeys.PRODUCTS] = it }
            userMessages?.let { this[DataKeys.USER_MESSAGES] = it }
            action?.let { this[DataKeys.ACTION] = it }
            impressions?.let {this[DataKeys.IMPRESSIONS] = it }
            this[DataKeys.SELLER_ID] = "11111111"
            this[DataKeys.CHANNEL_KEY] = "shop"
        }
        AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_CTA, map)
    }

    fun trackIsmHomeScreenLoad(entryRoute: Int) {
        when (entryRoute) {
            PAGE_DEFAULT_ROUTE -> {
                trackState(
                    subpage1 = ISM_LANDING_PAGE_SECTION,
                    action = "screenLoad",
                    impressions = HERO_CAROUSEL_IMPRESSIONS
                )
            }

            MANUAL_ENTRY_ROUTE -> {
                trackState(
                    subpage1 = ISM_LANDING_PAGE_SECTION,
                    userMessages = ISM_MANUAL_ENTRY,
                    action = "screenLoad",
                    nav = CTA_STORE_MODE_NAV,
                    impressions = HERO_CAROUSEL_IMPRESSIONS
                )
            }

            GEO_FENCE_ENTRY_ROUTE -> {
                // Only a result equal to true adds RE_ENTRY_CTA_NAV. Otherwise nav stays null and
                // trackState leaves NAV out, so a geofence entry without the re-entry click
                // reports no nav at all.
                val nav = if (Utils.isReEntryCtaClicked() == true) RE_ENTRY_CTA_NAV else null
                trackState(
                    subpage1 = ISM_LANDING_PAGE_SECTION,
                    userMessages = ISM_GEO_FENCE_ENTRY,
                    action = "screenLoad",
                    nav = nav,
                    impressions = HERO_CAROUSEL_IMPRESSIONS
                )
            }
        }
    }
}
