/*
 * Declares how the purchase-details screen gets an in-store receipt and a native ad. It also
 * provides a default lookup of a visitor id, which reads stored preferences first and falls back
 * to the analytics SDK callback.
 */
package com.gg.uma.feature.orderdetail.repository

import com.obdaria.core.analytics.analytics.getVisitorId
import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.InStorePurchaseDetailsResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

interface PurchaseDetailsRepository {

    companion object {

        const val TAG = "PurchaseDetailsRepository"
    }

    suspend fun fetchAdsFromGoogleAdManagerSDK(placement: String?, adobeVisitorId: String?): Resource<NativeCustomFormatAd>

    /**
     * Returns the stored id without suspending when one is present. Otherwise it waits at most one
     * second and yields null on timeout.
     */
    suspend fun getAdobeVisitorID(): String? {
        // Mode 0 is private access, and null comes back when the key is absent.
        val string = Settings.GetSingltone().getAppContext().getSharedPreferences("visitorIDServiceDataStore", 0).getString("ADOBEMOBILE_PERSISTED_MID", null)
        if (string == null) {
            // Ask the analytics SDK for the visitor id, giving up after one second
            return withTimeoutOrNull(1000L) {
                suspendCancellableCoroutine { cont ->
                    getVisitorId { visitorId: String? ->
                        if (visitorId != null) {
                            // The callback resumes only with a non-null id, so a null id leaves
                            // the wait to end through the timeout's null result.
                            cont.resume(visitorId)
                        }
                    }
                }
            }
        }
        return string
    }

    suspend fun getInStorePurchaseDetails(clubCard: String, id: String, hhid: String): DataWrapper<InStorePurchaseDetailsResponse>
}
