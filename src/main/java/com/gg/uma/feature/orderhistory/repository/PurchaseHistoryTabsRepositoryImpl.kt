/*
 * Implements the purchase-history contract by turning callback-based network handlers into suspend
 * functions and by loading a native ad through a Google ad helper. Each network method builds a
 * request on the purchase history factory, attaches a delegate and then starts the connection. The
 * delegate resumes the suspended caller with a DataWrapper: SUCCESS with the response, or FAILED
 * with null data and the error text. Failures are also logged under the OrderRepository tag.
 */
package com.gg.uma.feature.orderhistory.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderhistory.model.InStorePurchaseResponse
import com.gg.uma.feature.orderhistory.model.LatestReceiptTimestampResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.HandleGetAdsFromGoogleSDK
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PurchaseHistoryTabsRepositoryImpl : PurchaseHistoryTabsRepository {
    override suspend fun getInStorePurchaseHistory(
        clubCard: String
    ): DataWrapper<InStorePurchaseResponse> {
        // Suspends the caller until one of the delegate methods resumes it. The callback is
        // attached in the chain before the connection is started.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getPurchaseHistoryFactoryInstance()
                .setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<InStorePurchaseResponse> {
                    override fun onSuccess(response: InStorePurchaseResponse) {
                        continuation.resume(
                            DataWrapper(
                                response, DataWrapper.STATUS.SUCCESS,
                                "", "", "")
                        )
                    }

                    override fun onError(error: NetworkError?) {
                        // The reason stays empty when there is no error or when the label-free
                        // message only repeats the code. For example, code "500" with message
                        // "500" gives reason "" and code "500", while a distinct message is passed
                        // through.
                        val reason = if (error?.errorCode == error?.errorStringWithoutErrorLabel || error == null) "" else error.errorStringWithoutErrorLabel ?: ""
                        val failureResponse = DataWrapper<InStorePurchaseResponse>(
                            null,
                            DataWrapper.STATUS.FAILED, reason, error?.errorCode ?: "",
                            "")
                        // The failure result is handed back first and logged afterwards.
                        continuation.resume(failureResponse)
                        LogAdapter.error("OrderRepository", "Failed to retrieve InStore Purchase HistoryData", true)
                    }
                }).fetchInStorePurchaseHistoryData(clubCard).startNwConnection(false)
        }
    }

    /**
     * Mirrors getInStorePurchaseHistory with the same success and failure mapping, but it issues
     * the latest-receipt request and takes no input.
     */
    override suspend fun requestLatestReceipt(): DataWrapper<LatestReceiptTimestampResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getPurchaseHistoryFactoryInstance()
                .setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<LatestReceiptTimestampResponse> {
                    override fun onSuccess(response: LatestReceiptTimestampResponse) {
                        continuation.resume(
                            DataWrapper(response, DataWrapper.STATUS.SUCCESS,
                                "", "", "")
                        )
                    }

                    override fun onError(error: NetworkError?) {
                        // Follows the same rule as the in-store call: no error at all, or an error
                        // whose code equals its message, yields an empty reason.
                        val reason = if (error?.errorCode == error?.errorStringWithoutErrorLabel || error == null) "" else error.errorStringWithoutErrorLabel ?: ""
                        val failureResponse = DataWrapper<LatestReceiptTimestampResponse>(
                            null,
                            DataWrapper.STATUS.FAILED, reason, error?.errorCode ?: "",
                            "")
                        continuation.resume(failureResponse)
                        LogAdapter.error("OrderRepository", "Failed to retrieve latest receipt history timestamp", true)
                    }
                }).requestLatestReceipt().startNwConnection(false)
        }
    }

    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        placement: String,
        adobeVisitorId: String?
    ): Resource<NativeCustomFormatAd> {
        // The ad unit ID is read from an app string resource through the application context held
        // by Settings.
        val adUnitId =
            Settings.GetSingltone().getAppContext().getString(R.string.apptopb1)
        // Fixed literals are passed alongside the ad unit ID and the caller's visitor ID, which
        // may be null.
        val adsUtil = HandleGetAdsFromGoogleSDK(
            "",
            null,
            "member",
            "instore-purchase",
            null,
            adUnitId,
            "carouselSmallBanner",
            adobeVisitorId,
            false,
        )
        // Returns the Resource produced by the helper's loadAd without mapping it.
        return adsUtil.loadAd()
    }
}
