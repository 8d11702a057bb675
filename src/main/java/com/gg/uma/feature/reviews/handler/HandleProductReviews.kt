/*
 * Builds the network request that fetches one page of product reviews and turns failures into
 * error text. The base module takes its query parameters from the ProductReviewRequest. It also
 * takes headers that extend the common set with the product-rating subscription key and a
 * review-rating content type, a URL chosen by a feature flag, and ProductReviewsResponse as the
 * class to parse into. Errors are only logged here, and error strings fall back to empty text.
 */
package com.gg.uma.feature.reviews.handler

import com.gg.uma.feature.reviews.model.ProductReviewRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val TAG = "HandleProductReviews"
private const val CONTENT_TYPE_HEADER_VALUE: String = "application/vnd.safeway.review-rating.v1+json"

private const val PAGING_FROM: String = "paging.from"
private const val PAGING_SIZE: String = "paging.size"
private const val FILTERS: String = "filters"
private const val SORT: String = "sort"
private const val SEARCH: String = "search"

private const val GET_ALL_REVIEWS_USING_UPC_ID: String =
    "/osrr/reviewrating/merchant_id/l/en_US/product/upc_id/reviews"
private const val GET_ALL_REVIEWS_USING_BPN_ID: String =
    "/osrr/reviewrating/merchant_id/l/en_US/product/bpn_id/reviews"

class HandleProductReviews(private val productReviewRequest: ProductReviewRequest) :
    NWHandlerBaseNetworkModule<ProductReviewsResponse>() {

    /**
     * All five parameters are sent on every call, in this fixed order, even when filter, sort or
     * search hold empty text; the two paging numbers are sent as their decimal strings.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queryParam: MutableList<Pair<String, String>> = mutableListOf()
        queryParam.add(Pair(PAGING_FROM, productReviewRequest.pagingFrom.toString()))
        queryParam.add(Pair(PAGING_SIZE, productReviewRequest.pageSize.toString()))
        queryParam.add(Pair(FILTERS, productReviewRequest.filter))
        queryParam.add(Pair(SORT, productReviewRequest.sort))
        queryParam.add(Pair(SEARCH, productReviewRequest.search))
        return queryParam
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // toMutableList gives a new list, so the two entries appended below land only in this
        // request's headers.
        val headers: MutableList<Pair<String, String>> = NWHandlerBaseNetworkModule.commonHeaders().toMutableList()
        headers.add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), Settings.getServerEnv().productRatingEnv.subscriptionKey))
        headers.add(Pair(NWHandlerBaseNetworkModule.HDR.ContentType.toString(),  CONTENT_TYPE_HEADER_VALUE))
        return headers
    }
    override fun getResponseType(): Class<ProductReviewsResponse> {
        return ProductReviewsResponse::class.java
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
    }

    /**
     * Marks a failed load as retryable and gives the customer the localized review-load error
     * text.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            "product-details",
            "allreviews:",
            "allReviews",
            "ALERT",
            isRetryable = true,
            customerErrorDescription = Settings.GetSingltone().appContext.getString(R.string.review_load_error_text)
        )
    }

    override fun getUrl(): String? {
        var url: String? = ""
        // The replace calls bind tighter than the plus, so placeholders are filled only in the
        // path constant, never in the base URL; for example merchantId m1 and productBpnId 42 give
        // /osrr/reviewrating/m1/l/en_US/product/42/reviews, which is then appended to the
        // environment's product-rating URL.
        if(UtilFeatureFlagRetriever.isReviewRatingByBPNEnabled()) {
            url = Settings.getServerEnv().productRatingEnv.url + GET_ALL_REVIEWS_USING_BPN_ID
                .replace("merchant_id", productReviewRequest.merchantId)
                .replace("bpn_id", productReviewRequest.productBpnId)
        } else {
            // With the flag off, the product is identified by its UPC id instead, filled into the
            // upc_id placeholder the same way.
            url = Settings.getServerEnv().productRatingEnv.url + GET_ALL_REVIEWS_USING_UPC_ID
                .replace("merchant_id", productReviewRequest.merchantId)
                .replace("upc_id", productReviewRequest.productUpcId)
        }
        return url
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        // Yields the error's own string, or empty text when either the error or its string is
        // null; getAPIErrorMessage below returns the same value.
        val errorString: String? = error?.errorString
        return if(errorString!= null) {
            errorString
        } else "";
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        val errorString: String? = error?.errorString
        return if(errorString!= null) {
            errorString
        } else "";
    }

    override fun getErrorLabelName(): String {
        // The label is a fixed literal that does not depend on any error.
        val errorLabelName = "getErrorLabelName"
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return errorLabelName
    }
}
