/*
 * Bridges callback-based network handlers into suspend functions for the purchase-details screen.
 * The receipt call takes a purchase-history handler from the factory, attaches a delegate, then
 * issues the fetch and starts the connection. The delegate resumes the waiting coroutine with
 * either a success wrapper or a failure wrapper. The ad call passes the placement and visitor id
 * to the Google ad handler along with fixed screen values.
 */
package com.gg.uma.feature.orderdetail.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.InStorePurchaseDetailsResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.HandleGetAdsFromGoogleSDK
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PurchaseDetailsRepositoryImpl : PurchaseDetailsRepository {

    /**
     * Suspends until the delegate fires. The callback is set before the fetch and the connection
     * start, so the result is delivered to this continuation.
     */
    override suspend fun getInStorePurchaseDetails(clubCard: String, id: String, hhid: String): DataWrapper<InStorePurchaseDetailsResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getPurchaseHistoryFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<InStorePurchaseDetailsResponse> {
                    override fun onSuccess(response: InStorePurchaseDetailsResponse) {
                        // Empty strings fill the message, code and last slots, in the same
                        // positions the failure wrapper below uses.
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS, "", "", ""))
                    }

                    // A code of "500" whose label-free text is also "500" gives an empty message
                    // and code "500". Text "Server busy" becomes the message instead. A null error
                    // gives empty strings for both.
                    override fun onError(error: NetworkError?) {
                        // Only surface the message when it differs from the bare error code
                        val errorMessage = if (error?.errorCode != error?.errorStringWithoutErrorLabel) {
                            error?.errorStringWithoutErrorLabel
                        } else {
                            null
                        }
                        continuation.resume(
                            DataWrapper<InStorePurchaseDetailsResponse>(
                                null,
                                DataWrapper.STATUS.FAILED,
                                errorMessage ?: "",
                                error?.errorCode ?: "",
                                ""
                            )
                        )
                        LogAdapter.error(PurchaseDetailsRepository.TAG, "Failed to retrieve InStore Purchase receipt details", true)
                    }
                })
                .fetchInStorePurchaseDetails(clubCard, id, hhid)
                .startNwConnection(false)
        }

    /**
     * Returns whatever loadAd produces, and adds no timeout or retry here.
     */
    override suspend fun fetchAdsFromGoogleAdManagerSDK(placement: String?, adobeVisitorId: String?): Resource<NativeCustomFormatAd> {
        // Only placement and visitor id vary. Page, subsection and template are fixed for this
        // screen; a null placement is sent as an empty one.
        return HandleGetAdsFromGoogleSDK(
            screenName = "instore-purchase",
            subScreenName = "instore-purchase-details",
            placement = placement.orEmpty(),
            designType = "carouselSmallBanner",
            adobeVisitorId = adobeVisitorId
        ).loadAd()
    }
}
