/*
 * Sends checkout analytics through AnalyticsReporter and AdobeAnalytics, and passes every payload
 * through addSellerIdToDataMap so it carries the implementer's sellerId. Implementers supply only
 * sellerId, and the default methods do the rest.
 */
package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

interface CheckoutAnalytics {
    val sellerId: String

    fun trackState(
        screen: AnalyticsScreen,
        params: HashMap<DataKeys, Any>? = null,
        isMemberTab: Boolean = false
    ) {
        AnalyticsReporter.trackState(
            screen,
            addSellerIdToDataMap(params, isMemberTab)
        )
    }

    fun reportAction(
        action: AnalyticsAction,
        params: HashMap<DataKeys, Any>? = null
    ) {
        AnalyticsReporter.reportAction(
            action,
            addSellerIdToDataMap(params)
        )
    }

    fun adobeTrackAction(
        actionName: String,
        params: HashMap<DataKeys, Any>? = null
    ) {
        addSellerIdToDataMap(params)
        AdobeAnalytics.trackAction(
            actionName,
            addSellerIdToDataMap(params)
        )
    }

    /**
     * A caller's map is changed in place and returned, so a SELLER_ID the caller already set is
     * kept. A null map starts a new one: with sellerId "s1" and no params, the result is
     * {SELLER_ID=s1}.
     */
    fun addSellerIdToDataMap(params: HashMap<DataKeys, Any>?, isMemberTab: Boolean = false): HashMap<DataKeys, Any> {
        val dataMap = params ?: hashMapOf()
        if (!dataMap.containsKey(DataKeys.SELLER_ID)) {
            dataMap[DataKeys.SELLER_ID] = sellerId
        }

        // Only trackState forwards isMemberTab; reportAction and adobeTrackAction use the default
        // false, so they never add NAV.
        if (isMemberTab) {
            // Unlike SELLER_ID, NAV overwrites any value already in the map.
            dataMap[DataKeys.NAV] = "cta:account:addresses|accordian|delivery-address"
        }
        return dataMap
    }
}
