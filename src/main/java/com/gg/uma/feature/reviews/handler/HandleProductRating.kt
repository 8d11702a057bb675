/*
 * Builds a request to the review-rating eligibility service for one product and banner, with the
 * response read into ProductRatingResponse. One feature flag, read separately by
 * getQueryParameters and getUrl, picks either the BPN query with the by-BPN endpoint or the UPC
 * query with the plain endpoint, so the two methods must keep checking the same flag. Both error
 * accessors reduce a possibly null error to its error string or an empty string.
 */
package com.gg.uma.feature.reviews.handler

import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val TAG = "HandleProductRating"

/**
 * Each request sends only one of bpnId and upcId, depending on the flag.
 */
class HandleProductRating(private val bpnId: String,
                          private val upcId: String,
                          private val bannerId: String) : NWHandlerBaseNetworkModule<ProductRatingResponse>() {

    companion object {
        private const val BPN = "BPNs"
        private const val UPC = "UPCs"
        private const val BANNER_ID = "bannerId"
        private const val END_POINT_URL = "/osrr/reviewrating/eligibility"
        private const val BPN_END_POINT_URL = "/osrr/reviewrating/eligibilitybybpn"
        private const val CALL_VENDOR_REAL_TIME = "callVendorRealTime"
        private const val INCLUDE_PRODUCT_RATING = "includeProductRating"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.review-rating.v1+json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
    }

    /**
     * With the flag on, bpnId "123" and bannerId "b" give BPNs=123, bannerId=b,
     * includeProductRating=true, callVendorRealTime=true, in that order; with it off, UPCs=upcId
     * takes the first slot.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        if (UtilFeatureFlagRetriever.isReviewRatingByBPNEnabled()) {
            list.add(Pair(BPN, bpnId))
        } else {
            list.add(Pair(UPC, upcId))
        }
        list.add(Pair(BANNER_ID, bannerId))
        list.add(Pair(INCLUDE_PRODUCT_RATING, "true"))
        list.add(Pair(CALL_VENDOR_REAL_TIME, "true"))
        return list
    }

    public override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.addAll(commonHeaders())
        // The key comes from the current server environment's productRatingEnv, which also
        // supplies getUrl's base URL.
        list.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().productRatingEnv.subscriptionKey))
        list.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))

        // Returns a read-only copy of the built list.
        return list.toList()
    }

    override fun getUrl(): String {
        return if (UtilFeatureFlagRetriever.isReviewRatingByBPNEnabled()) {
            "${Settings.getServerEnv().productRatingEnv.url}${BPN_END_POINT_URL}"
        } else {
            "${Settings.getServerEnv().productRatingEnv.url}${END_POINT_URL}"
        }

    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        // Returns errorString, or an empty string when error or its errorString is null.
        return (if (error?.errorString != null) error.errorString else "") ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return (if (error?.errorString != null) error.errorString else "") ?: ""
    }

    /**
     * Fixed labels for this call's global error tracking, with mDisplayDialog set to true.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking =
        AdobeGlobalErrorTracking("product-details", "reviews",
            "reviewRatingEligibility", "SILENT", mDisplayDialog = true)
    override fun getResponseType(): Class<ProductRatingResponse> = ProductRatingResponse::class.java


}
