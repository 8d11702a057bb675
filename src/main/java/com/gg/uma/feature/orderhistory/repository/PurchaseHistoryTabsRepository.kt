/*
 * Declares the purchase-history data contract: in-store purchases by club card, the latest receipt
 * timestamp and a native ad. A default helper resolves a visitor ID that callers can pass to the
 * ad request.
 */
package com.gg.uma.feature.orderhistory.repository

import android.content.Context
import com.obdaria.core.analytics.analytics.getVisitorId
import com.gg.uma.common.Resource
import com.gg.uma.feature.orderhistory.model.InStorePurchaseResponse
import com.gg.uma.feature.orderhistory.model.LatestReceiptTimestampResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

interface PurchaseHistoryTabsRepository {
    suspend fun getInStorePurchaseHistory(clubCard: String): DataWrapper<InStorePurchaseResponse>
    suspend fun requestLatestReceipt(): DataWrapper<LatestReceiptTimestampResponse>
    suspend fun fetchAdsFromGoogleAdManagerSDK(
        placement: String,
        adobeVisitorId: String?
    ): Resource<NativeCustomFormatAd>

    // Uses the persisted visitor ID if present, otherwise asks the analytics SDK and waits up to one second.
    suspend fun getAdobeVisitorID(): String? {
        val pref = Settings.GetSingltone().appContext.getSharedPreferences(
            "visitorIDServiceDataStore",
            Context.MODE_PRIVATE
        )
        // A stored ID is returned at once, and only a missing entry falls through to the SDK
        // lookup.
        return pref.getString("ADOBEMOBILE_PERSISTED_MID", null) ?: run {
            // If no ID arrives within 1000 ms, the block is cancelled and the method returns null.
            withTimeoutOrNull(1000) {
                suspendCancellableCoroutine { continuation ->
                    getVisitorId { visitorId ->
                        visitorId?.let {
                            // A null visitorId leaves the continuation unresumed, so the caller
                            // waits out the full timeout and gets null.
                            continuation.resume(it)
                        }
                    }
                }
            }
        }
    }
}
